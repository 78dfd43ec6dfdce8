/*
 * View-facing contract for requesting geolocation settings by customer ID.
 */
package geolocation

import app.controller.ViewCallbacks

interface GeoLocationSettingsService : ViewCallbacks {
    fun fetchSettings(customerId: Int)
}
