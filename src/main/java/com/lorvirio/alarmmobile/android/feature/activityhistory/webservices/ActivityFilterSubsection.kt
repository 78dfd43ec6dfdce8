/*
 * One named subsection holding its filter options; when absent, the name defaults to empty text
 * and the options to an empty list.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterSubsection(
    @Json(name = "Name") val name: String = "",
    @Json(name = "FilterOptions") val filterOptions: List<ActivityFilterOption> = emptyList()
)
