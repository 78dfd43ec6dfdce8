/*
 * Builds daily-summary and shareable-link requests through the injected DailySummaryRequestBuilder
 * and queues them with the inherited queueBaseModelRequest, attaching the caller's listener. The
 * builder decides the request contents and the base client handles processing. isUpdateRelevant
 * tells the base client which finished requests this client cares about, matched by canonical
 * class name.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.client

import app.dailysummary.webservice.GetDailySummaryRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetShareableLinkForDailySummaryResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.webservice.request.GetDashboardRequest
import app.torvavio.RequestClient
import app.dailysummary3.DailySummaryRequestBuilder

class DailySummaryClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?,
    private val dailySummaryRequestBuilder: DailySummaryRequestBuilder,
) : AlarmClientImpl(application, requestProcessor, listener), DailySummaryClient {
    /**
     * Matches three canonical class names: the dashboard, daily summary and shareable-link
     * requests. A null name or any other name gives false.
     */
    override fun isUpdateRelevant(requestName: String?): Boolean {
        return GetDashboardRequest::class.java.canonicalName == requestName ||
                GetDailySummaryRequest::class.java.canonicalName == requestName ||
                GetShareableLinkForDailySummaryRequest::class.java.canonicalName == requestName
    }

    /**
     * Only offset and refresh reach the builder. Whatever request it returns is queued, and the
     * listener is handed on for the typed GetDailySummaryResponse.
     */
    override fun doGetDailySummaryRequest(
        id: Int,
        offset: Int,
        refresh: Boolean,
        listener: BaseModelRequestListener<GetDailySummaryResponse>?,
    ) {
        queueBaseModelRequest(
            dailySummaryRequestBuilder.buildDailySummaryRequest(offset, refresh),
            listener
        )
    }

    /**
     * Only offset reaches the builder. Unlike the daily summary request, there is no refresh flag
     * here.
     */
    override fun doGetShareableLinkForDailySummaryRequest(
        id: Int,
        offset: Int,
        listener: BaseModelRequestListener<GetShareableLinkForDailySummaryResponse>?,
    ) {
        queueBaseModelRequest(
            dailySummaryRequestBuilder.buildShareableLinkForDailySummaryRequest(offset),
            listener
        )
    }
}
