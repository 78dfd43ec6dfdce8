/*
 * Describes one recommended item as Moshi reads it, each property bound to a capitalized JSON key.
 * A key absent from the JSON keeps the default shown, so WebViewId falls back to NOT_SET of the
 * imported ScreenId alias.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.screen2.ScreenId as WebViewType

@JsonClass(generateAdapter = true)
data class RecommendedItem(
    @Json(name = "ItemId")
    var itemId: Int = 0,
    @Json(name = "ItemType")
    var itemType: Int = 0,
    @Json(name = "Image")
    var image: String = "",
    @Json(name = "WebViewId")
    var webViewId: Int = WebViewType.NOT_SET.value,
    @Json(name = "Title")
    var title: String = "",
    @Json(name = "Description")
    var description: String = "",
    @Json(name = "AvailableActions")
    var availableActions: List<RecommendedItemAction> = listOf(),
    @Json(name = "ExpirationDateUtc")
    var expirationDateUtc: String = ""
)
