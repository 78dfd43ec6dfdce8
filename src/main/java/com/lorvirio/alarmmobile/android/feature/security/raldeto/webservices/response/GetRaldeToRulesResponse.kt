/*
 * Holds the rules-list reply, which Moshi fills by the capitalized JSON name on each property. A
 * missing key leaves the initializer in place: false for the schedules flag, empty text for the
 * title and description, and an empty list of RaldeToRuleItem.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class GetRaldeToRulesResponse : BaseMwsResponse() {
    @Json(name = "SupportsMultipleSchedules")
    var supportsMultipleSchedules = false

    @Json(name = "PageTitle")
    var pageTitle = ""

    @Json(name = "Description")
    var description = ""

    @Json(name = "RaldeToRules")
    var raldeToRules: List<RaldeToRuleItem> = mutableListOf()
}
