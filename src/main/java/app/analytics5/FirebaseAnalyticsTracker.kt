/*
 * Sends Firebase Analytics events through one shared singleton. initialize sets up the Firebase
 * instance and the analytics preferences only when isEnabled allows it. Both logging methods send
 * an event only when those preferences report in-app analytics enabled and the Firebase instance
 * is set. Calls made before initialize, or after an initialize that was skipped, are dropped
 * without error.
 */
package app.analytics5

import android.content.Context
import analytics2.AnalyticsEventBundle
import analytics2.analytics
import app.analytics.prefs.AnalyticsPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import firebase.FirebaseExtensions

object FirebaseAnalyticsTracker {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsClient: AnalyticsPreferences? = null

    fun isEnabled(): Boolean {
        return false
    }

    private fun getServerName(): String {
        return "PRODUCTION"
    }

    private fun isReady(): Boolean {
        // Null preferences mean initialize did not set anything up, so this counts as not ready.
        return analyticsClient?.isInAppAnalyticsEnabled == true
    }

    fun initialize(context: Context) {
        if (isEnabled()) {
            firebaseAnalytics = FirebaseExtensions.analytics
            analyticsClient = AnalyticsPreferences(context)
        }
    }

    /**
     * Each event carries the caller's location, the current epoch time in milliseconds and the
     * fixed server name, under the keys location, time and server_name.
     */
    fun logEvent(eventName: String, location: String) {
        if (isReady()) {
            firebaseAnalytics?.let {
                val bundle = AnalyticsEventBundle()
                bundle.addStringParam("location", location)
                bundle.addLongParam("time", System.currentTimeMillis())
                bundle.addStringParam("server_name", getServerName())
                it.logEvent(eventName, bundle.bundle)
            }
        }
    }

    fun logEventWithParameters(
        eventName: String,
        additionalParameters: Map<String, String>
    ) {
        if (isReady()) {
            firebaseAnalytics?.let {
                val bundle = AnalyticsEventBundle()
                // Every entry becomes a string parameter. Unlike logEvent, this adds no location,
                // time or server_name.
                for (entry in additionalParameters.entries) {
                    bundle.addStringParam(entry.key, entry.value)
                }
                it.logEvent(eventName, bundle.bundle)
            }
        }
    }
}
