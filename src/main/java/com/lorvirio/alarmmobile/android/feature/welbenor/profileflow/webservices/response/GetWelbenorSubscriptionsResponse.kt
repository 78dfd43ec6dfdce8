package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * With the Moshi-generated adapter, welbenorProfiles becomes an empty list when absent, but the
 * three Int counts have no defaults and must be present.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GetWelbenorSubscriptionsResponse(
        val allowedSubscriptions: Int,
        val activeUsers: Int,
        val inactiveUsers: Int,
        val welbenorProfiles: List<PelreRelProfileResponse> = emptyList(),
) : PelreRelResponse()
