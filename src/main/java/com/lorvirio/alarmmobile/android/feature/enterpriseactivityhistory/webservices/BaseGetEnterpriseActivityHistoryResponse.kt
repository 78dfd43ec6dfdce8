/*
 * Moshi maps the JSON body of the server's activity history response onto this class and generates
 * its adapter. It holds the per-day event history, the event filter numbers the server rejected
 * and a time zone string, and subclasses inherit all three fields.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.SystemGroupEventHistoryDayItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
open class BaseGetEnterpriseActivityHistoryResponse(
    @Json(name = "HistoryDays")
    var historyDays: List<SystemGroupEventHistoryDayItem> = ArrayList(),
    @Json(name = "InvalidEventFilters")
    var invalidEventFilters: List<Int>? = null,
    @Json(name = "TimeZone")
    var timezone: String? = null,
) : BaseMwsResponse()
