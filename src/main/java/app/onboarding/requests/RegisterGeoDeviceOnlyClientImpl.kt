/*
 * Exposes only the geo-device requests, delegating every GeoDeviceClient member to the wrapped
 * client.
 */
package app.onboarding.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

/**
 * A client to perform requests that are related to the Onboarding API.
 *
 */
class RegisterGeoDeviceOnlyClientImpl(application: AlarmAppContract?,
                                      requestProcessor: RequestClient,
                                      listener: ViewCallbacks.ViewDispatcher?,
                                      private val registerGeoDeviceClient: GeoDeviceClient = RegisterGeoDeviceClientImpl(application, requestProcessor, listener)
) : BaseController(application, requestProcessor, listener), ViewCallbacks, GeoDeviceClient by registerGeoDeviceClient {
    /**
     * Calls the delegated handlesRequest, so with the default RegisterGeoDeviceClientImpl no class
     * name is claimed.
     */
    override fun canHandle(className: String): Boolean = handlesRequest(className)
}
