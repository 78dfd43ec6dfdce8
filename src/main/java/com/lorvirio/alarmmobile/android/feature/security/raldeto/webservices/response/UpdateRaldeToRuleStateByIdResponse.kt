/*
 * Models the reply to a state update for one rule: the id the rule had before and, possibly, a
 * RaldeToRuleItem. Moshi fills both by their capitalized JSON names.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class UpdateRaldeToRuleStateByIdResponse : BaseMwsResponse() {
    /**
     * This stays 0 when the key is absent, so a 0 here cannot be told apart from a missing value.
     */
    @Json(name = "FormerRuleId")
    var formerRuleId: Int = 0

    /**
     * Null when the reply carries no RaldeToRuleItem, so callers must handle its absence.
     */
    @Json(name = "RaldeToRuleItem")
    var raldeToRuleItem: RaldeToRuleItem? = null
}
