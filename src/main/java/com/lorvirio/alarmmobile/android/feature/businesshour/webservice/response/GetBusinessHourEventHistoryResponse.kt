/*
 * Adapts a dashboard response into an event history response, copying its recent events and base
 * response and deriving business-hour filter values from dashboard fields.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.webservice.response

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetEventHistoryResponse
import activityhistory2.BusinessHourCategorizedFilterData

class GetBusinessHourEventHistoryResponse(dashboardResponse: GetDashboardResponse) : GetEventHistoryResponse() {
    private val defaultEventFilterType: Int
    private val activityEventFilterType: Int
    var categoryFilters: BusinessHourCategorizedFilterData
        private set

    init {
        defaultEventFilterType = dashboardResponse.sensorCount
        activityEventFilterType = dashboardResponse.optionalCount.toInt()
        setEvents(dashboardResponse.recentEvents)
        setMwsBaseResponse(dashboardResponse.getMwsBaseResponse())
        val numEventsInFilter = dashboardResponse.retryCount
        val filtersString = dashboardResponse.token
        // The categorized filter data takes retryCount as the event count and token as the filter
        // string.
        categoryFilters = BusinessHourCategorizedFilterData(numEventsInFilter, filtersString)
    }

    /**
     * Returns activityEventFilterType, taken from optionalCount, when activity history is enabled,
     * and defaultEventFilterType, taken from sensorCount, otherwise.
     */
    fun getFilterTypeForHistory(activityHistoryEnabled: Boolean): Int {
        if (activityHistoryEnabled) {
            return activityEventFilterType
        }
        return defaultEventFilterType
    }
}
