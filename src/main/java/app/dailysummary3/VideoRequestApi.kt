/*
 * Declares clip download and daily summary video URL calls, each reporting to an optional listener
 * that defaults to null. It extends ViewCallbacks.
 */
package app.dailysummary3

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse

/**
 * Clip download and daily summary video URL requests, implemented by [VideoRequestSender].
 */
interface VideoRequestApi : ViewCallbacks {

    fun doDownloadClipRequest(
        customerId: Int,
        clipUrl: String,
        listener: MwsRequest<DownloadBraleRioResponse>? = null
    )

    fun doGetDailySummaryVideoUrlRequest(
        customerId: Int,
        daysBack: Int,
        listener: MwsRequest<GetDailySummaryVideoUrlResponse>? = null
    )
}
