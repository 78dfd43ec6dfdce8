/*
 * Maps each way of reaching the Activity screen to an analytics location and reports the opening
 * through Pendo. The feature and event name stay the same for every source; only the location
 * shows where the user came from.
 */
package app.navigation7

import app.analytics2.LocationName
import app.analytics5.PendoAnalytics
import app.feature.screen.FeatureScreen
import app.navigation.locations.BottomNavLocation
import app.navigation.locations.CallEvent
import app.navigation.locations.DashboardWithoutBottomNavLocation
import app.navigation.locations.DeepLinkLocation

/**
 * Fires [ActivityOpenedEvent] when the Activity screen is opened, tagged by [RedirectSource].
 */
class ActivityNavigator {
    /**
     * Each constant carries the location reported with the event; for example, a push notification
     * entry is reported with CallEvent as its location.
     */
    enum class RedirectSource(val location: LocationName) {
        APP_REDIRECT(FeatureScreen),
        BOTTOM_NAV(BottomNavLocation),
        DASHBOARD_WITHOUT_BOTTOM_NAV(DashboardWithoutBottomNavLocation),
        DEEP_LINK(DeepLinkLocation),
        PUSH_NOTIFICATION(CallEvent)
    }

    fun navigateTo(source: RedirectSource) {
        // per-screen: Location=source.location (FeatureScreen, BottomNavLocation, DeepLinkLocation, etc.)
        PendoAnalytics.trackFeatureLocationEvent(ActivityFeature, source.location, ActivityOpenedEvent.eventName)
    }
}
