/*
 * Holds one day of system-group event history as parsed from JSON: its time groups, a date string
 * and an optional activity-bar number.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemGroupEventHistoryDayItem(
    @Json(name = "TimeGroups") val timeGroups: List<SystemGroupTimeGroupItem> = ArrayList(),
    @Json(name = "Date") val date: String? = null,
    @Json(name = "ActivityBar") val activityBar: Int? = null
)
