/*
 * Adds the shared parameters of event history V2 requests on top of EventHistoryRequest: the
 * filter list, the request source and the last event id, each as a string parameter.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import activityhistory.EventRequestSource
import app.webservice.request.EventHistoryRequest

import java.util.Date
import java.util.HashSet

open class BaseGetEventHistoryV2Request(
    customerId: Int,
    startDate: Date,
    endDate: Date,
    activityTypeFilters: HashSet<Int>? = HashSet(),
    eventRequestSource: EventRequestSource,
    lastEventId: Long? = null
) : EventHistoryRequest(customerId, -1, startDate, endDate, 0, false) {

    init {
        // Filter ids are joined with semicolons. A set of 3 and 7 gives "3;7" or "7;3", because
        // HashSet order is not fixed, and a null or empty set sends an empty value.
        addParameter("CustomerEventHistoryEventFilters", activityTypeFilters?.joinToString(";") ?: "")
        addParameter("EventRequestSource", eventRequestSource.value.toString())
        // A null id still sends the parameter, with an empty value.
        addParameter("LastEventId", lastEventId?.toString() ?: "")
    }
}
