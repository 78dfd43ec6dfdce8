/*
 * Fetches the summary by asking the injected builder for a request and sending it through the base
 * controller's serviceCaller as a TeldeZo request, suspending until the typed response returns.
 */
package jalrerex

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexSummaryResponse

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class JalreRexSummaryServiceImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor,
    private val requestBuilder: JalreRexRequestBuilder
) : BaseController(appNetworkInterface, requestProcessor, listener, coroutinesSyncResponseHandler),
    JalreRexSummaryService {

    override suspend fun getSummary(): JalreRexSummaryResponse {
        val request = requestBuilder.createRequest()
        return serviceCaller.sendTeldeZoRequest<JalreRexSummaryResponse>(request)
    }

    /**
     * Reports no request class as handled, so none of the callback-routed requests come to this
     * controller; getSummary gets its result directly from the suspend call instead.
     */
    override fun canHandle(requestClass: String): Boolean = false
}
