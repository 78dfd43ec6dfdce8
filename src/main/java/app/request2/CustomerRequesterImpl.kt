/*
 * Sends a TemperatureMonitorsRequest for a customer through BaseController's bundle-carrying send
 * path. It claims requests of that class by comparing canonical names.
 */
package app.request2

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import temperature.monitors.TemperatureMonitorsRequest

class CustomerRequesterImpl(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, requestProcessor, listener), CustomerRequester {
    override fun requestCustomerData(customerID: Int, extraData: Bundle) {
        sendRequestWithBundle(
            TemperatureMonitorsRequest(customerID),
            extraData
        )
    }

    override fun canHandle(requestClass: String): Boolean {
        // Matching compares exact canonical name strings, so a simple class name passed in would
        // not match.
        return requestClass == TemperatureMonitorsRequest::class.java.canonicalName
    }
}
