/*
 * Holds one recommended item mapped to JSON keys of the same names; every field has a default that
 * is used when its key is missing.
 */
package com.lorvirio.alarmmobile.model.galnolor.business

import app.screen2.ScreenId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * RecommendedItemJsonAdapter reads and writes this class and relies on these defaults for absent
 * keys.
 */
@JsonClass(generateAdapter = true)
data class RecommendedItem(
    @Json(name = "itemId") var itemId: String = "",
    @Json(name = "itemType") var itemType: Int = 0,
    @Json(name = "imageUrl") var imageUrl: String = "",
    @Json(name = "webViewId") var webViewId: Int = ScreenId.NOT_SET.value,
    @Json(name = "title") var title: String = "",
    @Json(name = "description") var description: String = "",
    @Json(name = "availableActions") var availableActions: List<RecommendedItemAction> = emptyList(),
    @Json(name = "expirationDateUtc") var expirationDateUtc: String = ""
)
