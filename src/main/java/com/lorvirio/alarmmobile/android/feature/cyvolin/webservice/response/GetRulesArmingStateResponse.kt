/*
 * Moshi-read reply decoding RulesList into CyvoLinRule objects; with no default, a missing or null
 * list fails parsing, and equality compares that list.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.webservice.response

import com.lorvirio.alarmmobile.android.feature.cyvolin.data.CyvoLinRule
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRulesArmingStateResponse(
    @Json(name = "RulesList") val rulesList: List<CyvoLinRule>
) : BaseMwsResponse()
