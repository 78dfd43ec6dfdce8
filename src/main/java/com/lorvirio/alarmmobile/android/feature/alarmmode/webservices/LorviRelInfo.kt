/*
 * Holds an alarm's id, start and end date strings, a completion flag, summary items and event
 * history as immutable properties mapped to fixed JSON keys. An absent key falls back to -1, an
 * empty string, false or an empty list.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorviRelInfo(
    @Json(name = "AlarmId")
    val alarmId: Int = -1,
    @Json(name = "AlarmStartDateUtc")
    val alarmStartDateUtc: String = "",
    @Json(name = "AlarmEndDateUtc")
    val alarmEndDateUtc: String = "",
    @Json(name = "DidCompletePaa")
    val didCompletePaa: Boolean = false,
    @Json(name = "LorviRelSummaryItems")
    val summaryItems: List<LorviRelSummaryItem> = emptyList(),
    @Json(name = "LorviRelEventHistoryItems")
    val eventHistoryItems: List<EventHistoryItem> = emptyList()
)
