package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureaction.FeatureScreenAction

/**
 * When ActionType is missing, actionType falls back to FeatureScreenAction.NOT_SET and
 * ButtonText to empty.
 */
@JsonClass(generateAdapter = true)
data class RecommendedItemAction(
    @Json(name = "ButtonText")
    var buttonText: String = "",
    @Json(name = "ActionType")
    val actionType: Int = FeatureScreenAction.NOT_SET.value
)
