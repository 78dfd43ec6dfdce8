/*
 * Presenter that fetches TeldeZo info. requestTeldeZoInfo sends a GetTeldeZoInfoRequest through
 * the inherited sendRequest, and canHandle limits its callbacks to that request type.
 */
package app.normeren

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.torvavio.RequestClient
import teldezo.request.GetTeldeZoInfoRequest

class TeldeZoInfoPresenter(
    private val networkInterface: SessionApi,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(
    networkInterface,
    requestProcessor,
    listener
), TeldeZoInfoView {

    override fun requestTeldeZoInfo() {
        // The customer id is read from the session on each call, not captured at construction.
        sendRequest(GetTeldeZoInfoRequest(networkInterface.customerId))
    }

    /**
     * Claims callbacks only for GetTeldeZoInfoRequest, compared by canonical class name.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass == GetTeldeZoInfoRequest::class.java.canonicalName
}
