/*
 * Queues the activity history web requests through the base client and tells the base client which
 * completed requests matter to its listener. Each do-method builds one request for the currently
 * selected customer, marks it with the event history request source and hands it to
 * queueBaseModelRequest. Responses then reach the listener through the base class, filtered by
 * isUpdateRelevant.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.client

import activityhistory.EventRequestSource
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryFiltersRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2AdditionalRequest
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Request
import dallelio.DalleLioUploadRequest
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.webservice.request.GetContinuousRecordingDeviceListRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient
import java.util.Date
import java.util.HashSet

class ActivityHistoryClientImpl(
    application: AlarmApplication, requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener
) : AlarmClientImpl(application, requestProcessor, listener), ActivityHistoryClient {

    /**
     * Compares the request's canonical class name with five request types, including the
     * continuous recording device list and upload requests; a null or any other name gives false.
     */
    override fun isUpdateRelevant(relevantName: String?): Boolean {
        return when {
            relevantName == GetContinuousRecordingDeviceListRequest::class.java.canonicalName -> true
            relevantName == GetEventHistoryFiltersRequest::class.java.canonicalName -> true
            relevantName == GetEventHistoryV2Request::class.java.canonicalName -> true
            relevantName == GetEventHistoryV2AdditionalRequest::class.java.canonicalName -> true
            relevantName == DalleLioUploadRequest::class.java.canonicalName -> true
            else -> false
        }
    }

    /**
     * Needs no arguments because the customer id is read from the application each time the call
     * is made.
     */
    override fun doGetEventHistoryFiltersRequest() {
        queueBaseModelRequest(
            GetEventHistoryFiltersRequest(
                mAlarmApplication.selectedCustomerId,
                EventRequestSource.EVENT_HISTORY
            )
        )
    }

    override fun doGetEventHistoryV2Request(
        startDate: Date,
        endDate: Date,
        categories: HashSet<Int>?,
        lastEventRequestId: Long?,
        isPartnerWeb: Boolean
    ) {
        // Passes the date range, categories and isPartnerWeb to the request; the customer id is
        // the one selected when the call runs, so a customer switch between calls changes it.
        queueBaseModelRequest(
            GetEventHistoryV2Request(
                mAlarmApplication.selectedCustomerId,
                startDate,
                endDate,
                categories,
                EventRequestSource.EVENT_HISTORY,
                isPartnerWeb
            )
        )
    }

    override fun doGetEventHistoryV2AdditionalRequest(
        startDate: Date,
        endDate: Date,
        categories: HashSet<Int>?,
        lastEventRequestId: Long?,
        isPartnerWeb: Boolean
    ) {
        // Builds the additional request from the same date range and categories plus
        // lastEventRequestId, which may be null.
        queueBaseModelRequest(
            GetEventHistoryV2AdditionalRequest(
                mAlarmApplication.selectedCustomerId,
                startDate,
                endDate,
                categories,
                EventRequestSource.EVENT_HISTORY,
                lastEventRequestId
            )
        )
    }
}
