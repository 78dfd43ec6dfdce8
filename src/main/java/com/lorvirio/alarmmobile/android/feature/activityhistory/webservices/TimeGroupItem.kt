package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a group of events that occur within a particular time range
 */
@JsonClass(generateAdapter = true)
data class TimeGroupItem(

  /**
   * The starting boundary of the time range represented by the group
   */
  @Json(name = "StartTime")
  val startTime: String? = null,

  /**
   * The ending boundary of the time range represented by the group
   */
  @Json(name = "EndTime")
  val endTime: String? = null,

  /**
   * The events contained within the group
   */
  @Json(name = "Events")
  var events: MutableList<EventHistoryItem> = mutableListOf()
) {

  /** StartTime in epoch milliseconds. */
  val startTimeParsed: Long
    get() = DateUtils2.parseGmtXmlDate(startTime).time

  /** EndTime in epoch milliseconds. */
  val endTimeParsed: Long
    get() = DateUtils2.parseGmtXmlDate(endTime).time
}
