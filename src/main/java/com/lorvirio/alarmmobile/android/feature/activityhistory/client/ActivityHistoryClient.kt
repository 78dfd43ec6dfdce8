/*
 * Declares the calls the activity history screen can use to queue requests: loading the event
 * history filters, and loading event history for a date range with optional categories and last
 * event id.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import java.util.Date
import java.util.HashSet

interface ActivityHistoryClient : AlarmClient {
    fun doGetEventHistoryFiltersRequest()
    fun doGetEventHistoryV2Request(
        startDate: Date,
        endDate: Date,
        categories: HashSet<Int>?,
        lastEventRequestId: Long?,
        isPartnerWeb: Boolean
    )

    fun doGetEventHistoryV2AdditionalRequest(
        startDate: Date,
        endDate: Date,
        categories: HashSet<Int>?,
        lastEventRequestId: Long?,
        isPartnerWeb: Boolean
    )
}
