/*
 * Holds one action of a recommended item, a numeric action type and button text, each with a
 * default for an absent JSON key.
 */
package com.lorvirio.alarmmobile.model.galnolor.business

import app.featureaction.FeatureScreenAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedItemAction(
    @Json(name = "actionType") val actionType: Int = FeatureScreenAction.NOT_SET.value,
    @Json(name = "buttonText") var buttonText: String = ""
)
