/*
 * Builds test-mode request objects for a customer and sends them through inherited BaseController
 * methods. Reading options uses plain sendRequest. Setting the mode uses sendRequestWithCallback,
 * with a SetCsAccountTestModeCallback built from that same request and the inherited
 * mAppNetworkInterface. canHandle accepts just the two request classes this client creates.
 */
package alarm.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.velretia.GetCsAccountTestModeOptionsRequest
import app.velretia.SetCsAccountTestModeRequest
import app.torvavio.RequestClient
import callbacks.SetCsAccountTestModeCallback

class SystemOnTestClient(
    alarmApplication: AlarmAppContract,
    requestProcessor: RequestClient,
    alarmClientListener: ViewCallbacks.ViewDispatcher?
) : BaseController(alarmApplication, requestProcessor, alarmClientListener), SystemOnTestApi {
    override fun requestSystemOnTest(customerId: Int) {
        val request = GetCsAccountTestModeOptionsRequest(customerId)
        sendRequest(request)
    }

    override fun canHandle(requestClass: String): Boolean =
        when (requestClass) {
            GetCsAccountTestModeOptionsRequest::class.java.canonicalName -> true
            SetCsAccountTestModeRequest::class.java.canonicalName -> true
            else -> false
        }

    /**
     * duration takes its default of 0 from the interface, because an override may not redeclare
     * defaults, so a call through either type gets 0.
     */
    override fun doSetSystemOnTestRequest(customerId: Int, turnOn: Boolean, duration: Int) {
        val request = SetCsAccountTestModeRequest(customerId, turnOn, duration)
        sendRequestWithCallback(request, SetCsAccountTestModeCallback(request, mAppNetworkInterface))
    }
}
