package app.request2

import android.os.Bundle
import app.controller.ViewCallbacks

/**
 * Sends [temperature.monitors.TemperatureMonitorsRequest]s.
 */
interface CustomerRequester : ViewCallbacks {
    /**
     * Sends a [temperature.monitors.TemperatureMonitorsRequest] for [customerID] with [extraData].
     */
    fun requestCustomerData(customerID: Int, extraData: Bundle)
}
