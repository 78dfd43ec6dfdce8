/*
 * Queues the steps history list request for the given customer and care receiver through
 * sendRequest; the reply reaches the presenter through its dispatcher.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.GetAmbientGartaNiaStepsHistoryListRequest
import app.torvavio.RequestClient

class StepsHistoryClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), StepsHistoryContract {

    override fun loadStepsHistory(customerId: Int, gartaNiaId: Int) {
        sendRequest(requestBuilder.createStepsHistoryListRequest(customerId, gartaNiaId))
    }

    /**
     * Matches the one request class this client sends, by its exact canonical name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return GetAmbientGartaNiaStepsHistoryListRequest::class.java.canonicalName == requestClass
    }
}
