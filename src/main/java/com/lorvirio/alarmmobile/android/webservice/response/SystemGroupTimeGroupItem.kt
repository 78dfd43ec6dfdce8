/*
 * Holds one time group within a day of event-history JSON: start and end times, its events, time
 * zone, unit and customer ids, and optional activity flags.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys default to an empty event list, an empty time zone and zero ids.
 */
@JsonClass(generateAdapter = true)
data class SystemGroupTimeGroupItem(
    @Json(name = "StartTime") val startTime: String? = null,
    @Json(name = "EndTime") val endTime: String? = null,
    @Json(name = "Events") val events: List<EventHistoryItem> = ArrayList(),
    @Json(name = "TimeZone") val timezone: String = "",
    @Json(name = "UnitId") val unitId: Int = 0,
    @Json(name = "CustomerId") val customerId: Int = 0,
    @Json(name = "ActivityFlags") val activityFlags: ActivityFlags? = null
)
