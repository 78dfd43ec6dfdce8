/*
 * Sends clip playback and summary video URL requests: each method gets its request object from the
 * shared builder and passes it, with the listener, to the BaseController callback send method. The
 * customer id placed in each request is the builder's own.
 */
package app.dailysummary3

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.dailysummary.webservice.ClipPlaybackRequest
import app.dailysummary.webservice.GetDailySummaryVideoUrlRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse

internal class VideoRequestSender(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    viewDispatcher: ViewCallbacks.ViewDispatcher?,
    private val dailySummaryRequestBuilder: DailySummaryRequestBuilder
) : BaseController(application,
    requestProcessor, viewDispatcher
), VideoRequestApi {

    override fun doDownloadClipRequest(customerId: Int, clipUrl: String, listener: MwsRequest<DownloadBraleRioResponse>?) {
        // The builder pairs the URL with its own customer id.
        val request: ClipPlaybackRequest = dailySummaryRequestBuilder.createDownloadClipRequest(clipUrl)
        sendRequestWithCallback(request, listener)
    }

    override fun canHandle(requestClass: String): Boolean {
        // Accepts a request class only when its fully qualified canonical name equals the given
        // string exactly.
        return (GetDailySummaryVideoUrlRequest::class.java.canonicalName == requestClass
                || ClipPlaybackRequest::class.java.canonicalName == requestClass
                || GetShareableLinkForDailySummaryRequest::class.java.canonicalName == requestClass)
    }

    override fun doGetDailySummaryVideoUrlRequest(customerId: Int, daysBack: Int, listener: MwsRequest<GetDailySummaryVideoUrlResponse>?) {
        // Only daysBack reaches the builder; the customer id in the request is the one the builder
        // was made with.
        val request: GetDailySummaryVideoUrlRequest = dailySummaryRequestBuilder.createDailySummaryVideoUrlRequest(daysBack)
        sendRequestWithCallback(request, listener)
    }
}
