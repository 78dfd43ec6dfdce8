/*
 * An activity history response holding a list of history days, which defaults to an empty list,
 * and the InvalidEventFilters integers, which stay null when absent.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.android.webservice.response.SystemGroupEventHistoryDayItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetEnterpriseActivityHistoryResponse(
    @Json(name = "HistoryDays") val historyDays: List<SystemGroupEventHistoryDayItem> = ArrayList(),
    @Json(name = "InvalidEventFilters") var invalidEventFilters: List<Int>? = null
) : BaseResponse()
