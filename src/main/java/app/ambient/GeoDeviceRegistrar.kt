package app.ambient

import ambient.support.AmbientModule
import app.core2.AlarmAppContract
import app.onboarding.requests.GeoDeviceClient

/**
 * Registers this device as a geo device if the customer's geolocation settings call for it, and
 * stores the password returned by the registration.
 */
class GeoDeviceRegistrar(
    private val alarmApplication: AlarmAppContract,
    private val client: GeoDeviceClient?
) {

    /**
     * Each precondition below ends the call quietly with no registration and nothing stored.
     */
    suspend fun registerIfNeeded(injectorUtils: AmbientModule = AmbientModule()) {
        val customerId = alarmApplication.customerId

        val client = client ?: return
        val geoSettings = client.getGeoLocationSettings(customerId) ?: return
        // A device that is already tracking is not registered again.
        if (geoSettings.isTracking) return

        val ambient = injectorUtils.createAmbientModel()
        val response = client.registerGeoDevice(customerId, ambient.getPhoneDescription2())
        val storage = injectorUtils.createAmbientClock()
        storage.writePassword(this.alarmApplication, response.geoDevicePassword)
    }
}
