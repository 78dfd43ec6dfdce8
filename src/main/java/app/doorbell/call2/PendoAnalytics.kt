/*
 * Adapts the Pendo SDK to AnalyticsTracker as a singleton. initialize sets Pendo up with a
 * callback that only logs the outcome. identifyVisitor starts a session with visitor and account
 * data, trackEvent forwards events with their properties, and reset ends the session.
 */
package app.doorbell.call2

import android.app.Application
import analytics.AnalyticsTracker
import app.util4.Logger2
import sdk.pendo.io.Pendo
import sdk.pendo.io.PendoPhasesCallbackInterface

object PendoAnalytics : AnalyticsTracker {
    override fun initialize(
        app: Application,
        appKey: String,
    ) {
        Logger2.logInfo("Initializing Pendo")
        // Any exception from setup is caught and logged at debug level, so a setup failure never
        // reaches the caller of initialize.
        try {
            Pendo.setup(app, appKey, null, PendoInitCallback())
        } catch (exception: Exception) {
            Logger2.logDebugThrowable(exception, "Error occurred while initializing Pendo")
        }
    }

    override fun trackEvent(eventName: String, properties: Map<String, Any>) {
        Pendo.track(eventName, properties)
    }

    override fun reset() {
        Logger2.logInfo("Ending Pendo Session")
        Pendo.endSession()
    }

    override fun identifyVisitor(
        visitorId: String,
        accountId: String,
        visitorData: Map<String, Any>,
        accountData: Map<String, Any>
    ) {
        Logger2.logInfo("Starting Pendo Session")
        Pendo.startSession(visitorId, accountId, visitorData, accountData)
    }

    /**
     * Only logs the result. Success is logged at info level and failure at debug level, and
     * neither changes any state.
     */
    private class PendoInitCallback : PendoPhasesCallbackInterface {
        override fun onInitComplete() {
            Logger2.logInfo("Pendo session initiation success!")
        }

        override fun onInitFailed() {
            Logger2.logDebug("Pendo session initiation failed")
        }
    }
}
