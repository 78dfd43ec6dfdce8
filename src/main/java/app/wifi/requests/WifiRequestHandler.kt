/*
 * A controller that sends a list request for the current id whenever a scan is asked for, and that
 * claims the request class by its canonical name.
 */
package app.wifi.requests

import androidx.compose.runtime.internal.StabilityInferred
import app.cars.webservice.GetCarsListRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

@StabilityInferred(parameters = 0)
class WifiRequestHandler(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), WifiRequests {
    override fun canHandle(className: String): Boolean {
        // Matches on the canonical name, so only GetCarsListRequest itself qualifies and its
        // subclasses do not.
        return className == GetCarsListRequest::class.java.canonicalName
    }

    // Sends the request only when a valid id (not -1) is available
    override fun requestScan() {
        val status: Int = DeviceStatus.getCurrentId()
        if (status != -1) {
            sendRequest(GetCarsListRequest(false, status, false))
        }
    }
}
