/*
 * Wraps the list under the RecommendedItems JSON key; without that key the list stays empty.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalnoLorCardInfo(
    @Json(name = "RecommendedItems")
    var recommendedItems: List<RecommendedItem> = listOf()
)
