/*
 * Holds one filter option decoded from a JSON object whose names differ from the Kotlin property
 * names; every property has a default used when its name is missing.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraleRioFilterOption(
    @Json(name = "FilterOptionId") val filterOptionId: Long = 0,
    @Json(name = "FilterOptionSubId") val filterOptionSubId: Int? = 0,
    @Json(name = "FilterDescription") val filterDescription: String = "",
    @Json(name = "FilterIsDefault") val isDefaultFilter: Boolean = false,
)
