/*
 * Moshi-adapted JSON model pairing a header and catalog type with a list of category items, read
 * from PascalCase keys.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import detection.types.FeatureType

@JsonClass(generateAdapter = true)
data class ActivityFilterCatalogItem(
    @Json(name = "Header") val header: String = "",
    @Json(name = "CatalogType") val catalogType: Int = FeatureType.FEATURES.value,
    @Json(name = "Subsections") val subsections: List<ActivityFilterCategoryItem> = listOf())
