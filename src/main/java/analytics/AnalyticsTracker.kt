/*
 * Contract for an analytics backend: set up with an app key, identify visitor and account, log
 * events, reset.
 */
package analytics

import android.app.Application

interface AnalyticsTracker {

    fun initialize(application: Application, appKey: String)
    fun reset()
    fun identifyVisitor(visitorId: String, accountId: String, visitorData: Map<String, Any>, accountData: Map<String, Any>)
    fun trackEvent(eventName: String, properties: Map<String, Any>)
}
