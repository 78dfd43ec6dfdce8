package com.lorvirio.alarmmobile.android.feature.dailysummary.common

import app.analytics5.FirebaseAnalyticsTracker
import dailysummaryutil.AnalyticsLogger

/**
 * Logs each event with the platform area and the area of the screen that shows the card.
 */
class AnalyticsLoggerImpl(
    private val platformAreaLabel: String,
    private val areaLabel: String,
) : AnalyticsLogger {
    override fun logEvent(eventName: String) {
        FirebaseAnalyticsTracker.logEventWithParameters(eventName, mapOf("platformArea" to platformAreaLabel, "area" to areaLabel))
    }
}
