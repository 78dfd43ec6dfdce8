/*
 * Records analytics events for the Switches screen. Toggle and see-all events go to PendoAnalytics
 * under the feature "Switches", while polling goes through AnalyticsEvents with the Android
 * context. The location label comes from the EventLocation given at construction, except for
 * see-all, which always reports "Dashboard".
 */
package app.analytics3

import android.content.Context
import app.analytics2.FeatureName
import app.analytics2.LocationName
import app.analytics5.PendoAnalytics
import app.switches.presentation.SwitchState
import app.util2.AnalyticsEvents

class SwitchesAnalytics(
    private val context: Context,
    private val eventLocation: EventLocation,
) {

    private val screenName = "Switches"

    fun trackToggle(buttonType: SwitchState) {
        // Any SwitchState other than ON is reported as Turn_Off.
        PendoAnalytics.trackFeatureLocationEvent(
            analyticsFeature = FeatureName(screenName),
            analyticsLocation = LocationName(eventLocation.label),
            eventName = if (buttonType == SwitchState.ON) "Turn_On" else "Turn_Off"
        )
    }

    fun trackPolling() {
        AnalyticsEvents.trackEvent(
            "Polling",
            screenName,
            eventLocation.label,
            context
        )
    }

    fun trackSeeAll() {
        PendoAnalytics.trackFeatureLocationEvent(
            analyticsFeature = FeatureName(screenName),
            analyticsLocation = LocationName("Dashboard"),
            eventName = "See_All_Switches",
        )
    }

    enum class EventLocation(val label: String) {
        FEATURE_SCREEN("Feature Screen"),
        DASHBOARD("Dashboard"),
    }
}
