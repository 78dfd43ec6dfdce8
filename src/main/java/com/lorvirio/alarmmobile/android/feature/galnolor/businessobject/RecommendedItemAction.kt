package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import recommendation.RecommendedActionType

/**
 * When ActionType is missing, actionType falls back to RecommendedActionType.UNKNOWN and
 * ButtonText to empty.
 */
@JsonClass(generateAdapter = true)
data class RecommendedItemAction(
    @Json(name = "ButtonText")
    var buttonText: String = "",
    @Json(name = "ActionType")
    val actionType: Int = RecommendedActionType.UNKNOWN.value
)
