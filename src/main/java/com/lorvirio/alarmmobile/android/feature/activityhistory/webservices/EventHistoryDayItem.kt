/*
 * One day of event history as sent by the service, holding its time groups, raw date text and
 * activity bar value.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import app.util4.DateUtils2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EventHistoryDayItem(
        @Json(name = "TimeGroups") var timeGroups: List<TimeGroupItem> = ArrayList<TimeGroupItem>(),
        @Json(name = "Date") val date: String? = null,
        @Json(name = "ActivityBar") val activityBar: Int? = null) {

    /**
     * Parsed from date while the object is built; EventHistoryDayItemJsonAdapter can overwrite it
     * afterwards with a dateParsed value read from JSON.
     */
    var dateParsed: Date = DateUtils2.parseGmtXmlDate(date)

}
