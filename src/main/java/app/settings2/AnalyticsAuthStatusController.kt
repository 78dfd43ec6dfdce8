/*
 * Turns a call to change a customer's third-party analytics authorization status into a
 * SetThirdPartyAnalyticsAuthStatusRequest and passes it to the inherited sendRequest. canHandle
 * claims only that one request class by its canonical name.
 */
package app.settings2

import analytics.request.SetThirdPartyAnalyticsAuthStatusRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

class AnalyticsAuthStatusController(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(application, requestProcessor, listener), AnalyticsAuthStatusActions {
    /**
     * Both arguments go into the request unchanged, with no range check on the status value.
     */
    override fun setAnalyticsAuthStatus(customerId: Int, newAnalyticsAuthStatus: Int) {
        sendRequest(SetThirdPartyAnalyticsAuthStatusRequest(customerId, newAnalyticsAuthStatus))
    }

    /**
     * The match is on the exact canonical class name, so a subclass of the request class has a
     * different name and does not match.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == SetThirdPartyAnalyticsAuthStatusRequest::class.java.canonicalName
    }
}
