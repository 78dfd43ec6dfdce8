package analytics

import app.analytics5.PendoAnalytics

/**
 * Analytics of the temperature monitors card: the tap that collapses its sensor list again, sent
 * as the event its member names, as the app's other events are named ("LED Reference Guide Opened").
 */
class AnalyticsLogger {

    fun logShowMoreClicked() {
        PendoAnalytics.trackEvent("Show More Clicked")
    }
}
