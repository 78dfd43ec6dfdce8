/*
 * Holds a described group of filter options decoded from JSON; each property, including the option
 * list, falls back to its default when its name is absent.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BraleRioFilterOptionGroup(
    @Json(name = "GroupId") val groupId: Int = 0,
    @Json(name = "GroupDescription") val groupDescription: String = "",
    @Json(name = "IsCheckbox") val isCheckbox: Boolean = false,
    @Json(name = "FilterOptions") val braleRioFilterOptions: List<BraleRioFilterOption> = emptyList(),
)
