/*
 * Reports where the noise monitors feature was opened from, sending the location's label as a
 * Pendo feature menu event.
 */
package app.locationtracking

import app.analytics5.PendoAnalytics
import noise.NoiseMonitorsFeature

class LocationTracker {

    fun trackLocation(location: Location2) {
        PendoAnalytics.trackFeatureMenuEvent(NoiseMonitorsFeature, location.label)
    }

    enum class Location2(val label: String) {
        MENU("Menu"),
        DASHBOARD("Dashboard")
    }
}
