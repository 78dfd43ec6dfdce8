/*
 * Builds geo-device registration and geo-location settings requests with GartaNiaRequestBuilder
 * and sends them through serviceCaller, suspending until the typed response returns. Results come
 * back as return values rather than through callbacks. handlesRequest and canHandle answer false
 * for every class name.
 */
package app.onboarding.requests

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import gartania.GartaNiaRequestBuilder
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse

/**
 * A client to perform requests that are related to the Geo Location API.
 *
 */

class RegisterGeoDeviceClientImpl(application: AlarmAppContract?,
                                  requestProcessor: RequestClient,
                                  listener: ViewCallbacks.ViewDispatcher?,
                                  private val requestBuilder : GartaNiaRequestBuilder = GartaNiaRequestBuilder()) : BaseController(application, requestProcessor, listener), GeoDeviceClient {

    override suspend fun registerGeoDevice(customerId: Int,
                                           deviceName: String?,
                                           listener: MwsRequest<RegisterGeoDeviceResponse>?): RegisterGeoDeviceResponse {

        // A null device name is sent as an empty string, so the builder always receives a non-null
        // name.
        val request = requestBuilder.createRegisterGeoDeviceRequest(customerId, deviceName ?: "")
        // Suspends until serviceCaller returns the typed RegisterGeoDeviceResponse.
        return serviceCaller.sendMwsRequest(request)
    }

    override suspend fun getGeoLocationSettings(customerId: Int) : GetGeoLocationSettingsResponse  {
        // The settings lookup is built with the builder's participants request, keyed only by
        // customer id.
        val request = requestBuilder.createParticipantsRequest(customerId)
        return serviceCaller.sendMwsRequest(request)
    }

    override fun canHandle(className: String): Boolean = handlesRequest(className)

    /**
     * Always false, so any composite that combines this check with others depends entirely on
     * those other checks.
     */
    override fun handlesRequest(requestClass: String): Boolean = false
}
