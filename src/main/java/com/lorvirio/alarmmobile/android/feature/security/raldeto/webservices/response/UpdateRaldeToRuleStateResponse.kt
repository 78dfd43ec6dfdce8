/*
 * Models a state-update reply that holds the inherited BaseMwsResponse fields plus an
 * IsFeatureEnabled flag, which stays false when that key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class UpdateRaldeToRuleStateResponse : BaseMwsResponse() {
    @Json(name = "IsFeatureEnabled")
    var isFeatureEnabled = false
}
