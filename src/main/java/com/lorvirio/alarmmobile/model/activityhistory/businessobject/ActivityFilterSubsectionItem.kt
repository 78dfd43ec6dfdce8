/*
 * Models one activity-filter subsection read from JSON, defaulting to -1, an empty name and no
 * options when keys are absent.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterSubsectionItem(
    @Json(name = "SubsectionType") val subsectionType: Int = -1,
    @Json(name = "Name") val name: String = "",
    @Json(name = "FilterOptions") val filterOptions: List<ActivityFilterOptionItem> = emptyList()
)
