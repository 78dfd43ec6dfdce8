/*
 * Maps the HistoryDays list and returns the first or last event by walking days, then time groups,
 * then events.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseGetEventHistoryV2Response : BaseMwsResponse() {

    @Json(name = "HistoryDays")
    var historyDays: List<EventHistoryDayItem> = ArrayList()

    /**
     * Throws NoSuchElementException if the day list, the chosen day's time groups or that group's
     * events are empty.
     */
    fun getFirstItem(): EventHistoryItem {
        return historyDays.first().timeGroups.first().events.first()
    }

    fun getLastItem(): EventHistoryItem {
        return historyDays.last().timeGroups.last().events.last()
    }
}
