/*
 * Declares suspending geo-device registration and geo-location settings lookups for a customer,
 * plus a check of which request class names an implementation claims.
 */
package app.onboarding.requests

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import app.teldezo.MwsRequest

interface GeoDeviceClient {

    /**
     * Suspends until the response arrives and returns it; the device name is nullable and the
     * optional listener defaults to null.
     */
    suspend fun registerGeoDevice(customerId: Int,
                                  deviceName: String?,
                                  listener: MwsRequest<RegisterGeoDeviceResponse>? = null): RegisterGeoDeviceResponse

    /**
     * TalsaRenOnboardingClient also declares this. Any class delegating to both must override
     * it explicitly.
     */
    fun handlesRequest(requestClass: String): Boolean

    suspend fun getGeoLocationSettings(customerId: Int) : GetGeoLocationSettingsResponse

}
