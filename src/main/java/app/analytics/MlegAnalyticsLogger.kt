package app.analytics

import app.analytics5.PendoAnalytics

/**
 * Analytics of the multi-level enterprise group menu: a tap on a unit aligned with its group, or
 * on a group aligned with its parent, each sent as the event its member names.
 */
class MlegAnalyticsLogger {

    fun logAlignedUnitClicked() {
        PendoAnalytics.trackEvent("Aligned Unit Clicked")
    }

    fun logParentAlignedUnitClicked() {
        PendoAnalytics.trackEvent("Parent Aligned Unit Clicked")
    }
}
