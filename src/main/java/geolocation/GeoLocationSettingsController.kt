/*
 * Controller that fetches geolocation settings for a customer. It wraps the request in a
 * GeoLocationSettingsRequest, whose response handler stores the result, and reports which request
 * class it handles.
 */
package geolocation

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import nordevio.request.GetGeoLocationSettingsRequest

class GeoLocationSettingsController(appContract: AlarmAppContract?, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(appContract, requestProcessor, listener), GeoLocationSettingsService {

    override fun fetchSettings(customerId: Int) {
        val request = GetGeoLocationSettingsRequest(customerId)
        sendRequestWithCallback(request, GeoLocationSettingsRequest(request, mAppNetworkInterface))
    }

    /**
     * The match is by canonical class name string only.
     */
    override fun canHandle(requestClass: String): Boolean {
        return GetGeoLocationSettingsRequest::class.java.canonicalName == requestClass
    }
}
