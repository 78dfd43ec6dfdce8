/*
 * Parses the eligibleTalsaRenParticipantLogins array into EligibleTalsaRenParticipantLoginItem
 * entries; the list defaults to empty, so an absent key yields no items rather than null.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetEligibleTalsaRenParticipantLoginsResponse(
    @Json(name = "eligibleTalsaRenParticipantLogins")
    val eligibleTalsaRenParticipantLoginItems: List<EligibleTalsaRenParticipantLoginItem> = emptyList()
) : BaseMwsResponse()
