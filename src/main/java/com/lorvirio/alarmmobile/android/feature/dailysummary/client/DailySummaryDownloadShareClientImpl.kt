/*
 * Handles the download and share side of daily summaries. It asks the injected
 * DailySummaryRequestBuilder for a video-URL request or a clip-download request and queues it
 * through the inherited queueBaseModelRequest. isUpdateRelevant lists the three request classes
 * whose completion concerns this client. The shareable-link request also appears in
 * DailySummaryClientImpl, so both clients treat its updates as relevant.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.client

import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.request.DownloadDailySummaryClipRequest
import app.dailysummary.webservice.GetDailySummaryVideoUrlRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient
import app.dailysummary3.DailySummaryRequestBuilder

class DailySummaryDownloadShareClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?,
    private val dailySummaryRequestBuilder: DailySummaryRequestBuilder,
) : AlarmClientImpl(application, requestProcessor, listener), DailySummaryDownloadShareClient {
    /**
     * Compares by canonical class name, so the names must come from the same classes used here. A
     * null name matches none of them and returns false.
     */
    override fun isUpdateRelevant(requestName: String?): Boolean {
        return GetDailySummaryVideoUrlRequest::class.java.canonicalName == requestName ||
                DownloadDailySummaryClipRequest::class.java.canonicalName == requestName ||
                GetShareableLinkForDailySummaryRequest::class.java.canonicalName == requestName
    }

    /**
     * The offset selects the summary whose video URL is requested. The result arrives as a
     * GetDailySummaryVideoUrlResponse through the listener.
     */
    override fun doGetDailySummaryVideoUrlRequest(
        id: Int,
        offset: Int,
        listener: BaseModelRequestListener<GetDailySummaryVideoUrlResponse>?,
    ) {
        queueBaseModelRequest(
            dailySummaryRequestBuilder.buildDailySummaryVideoUrlRequest(offset),
            listener
        )
    }

    /**
     * The clip URL goes to the builder as given. The response type is the shared
     * DownloadBraleRioResponse.
     */
    override fun doDownloadClipRequest(
        id: Int,
        clipUrl: String,
        listener: BaseModelRequestListener<DownloadBraleRioResponse>?,
    ) {
        queueBaseModelRequest(dailySummaryRequestBuilder.buildDownloadClipRequest(clipUrl), listener)
    }
}
