/*
 * Implements SettingsActions. requestSettings sends a WPS-trigger router request for the customer
 * id taken from mAppNetworkInterface. canHandle claims only that same request class, compared by
 * its canonical name. The listener passed to the base controller may be null.
 */
package app.profiles

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import wifi.iqrouter.request.SetIQRouterWifiNetworkTriggerWPSRequest

class SettingsController(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
) : BaseController(application, requestProcessor, listener), SettingsActions {

    override fun requestSettings() {
        sendRequest(SetIQRouterWifiNetworkTriggerWPSRequest(mAppNetworkInterface.customerId))
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClass == SetIQRouterWifiNetworkTriggerWPSRequest::class.java.canonicalName
    }
}
