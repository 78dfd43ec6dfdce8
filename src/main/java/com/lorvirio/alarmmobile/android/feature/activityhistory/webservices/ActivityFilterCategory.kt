/*
 * One parsed filter category: a required name, plus a type and subsections that default to -1 and
 * an empty list when absent.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterCategory(
    @Json(name = "CategoryType") val categoryType: Int = -1,
    @Json(name = "Name") val name: String,
    @Json(name = "Subsections") val subsections: List<ActivityFilterSubsection> = emptyList()
)
