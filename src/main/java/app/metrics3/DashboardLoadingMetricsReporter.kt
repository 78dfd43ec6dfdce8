/*
 * Turns dashboard loading metrics into analytics events. report passes five allowed state names to
 * the recorder's filterCompleted, converts each returned entry to JSON, and sends one event per
 * entry. Each event carries the duration, the session token and any properties unpacked from the
 * entry's embedded JSON string. A parsing failure is logged and adds no extra properties.
 */
package app.metrics3

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics as AnalyticsTracker
import app.util4.Logger2
import metrics.MetricsRecorder
import metrics.SignalMetricsReporter
import org.json.JSONException
import org.json.JSONObject

@StabilityInferred(parameters = 1)
object DashboardLoadingMetricsReporter : SignalMetricsReporter {

    private fun isEmpty(json: JSONObject): Boolean {
        val keys = json.keys()
        return !keys.hasNext()
    }

    /**
     * Returns the four fields as strings, booleans included: {"includeDashboard":true} yields
     * includeDashboard "true", incrementalEnabled "false", and loginStrategy and NetworkType as
     * empty strings. An object without keys, or text that fails to parse, yields an empty map.
     */
    private fun parseEmbeddedJson(embeddedJson: String): Map<String, Any> {
        return try {
            val json = JSONObject(embeddedJson)
            if (isEmpty(json)) {
                emptyMap()
            } else {
                // safely get the properties from json
                val includeDashboard = json.optBoolean("includeDashboard", false).toString()
                val incrementalEnabled = json.optBoolean("incrementalEnabled", false).toString()
                val loginStrategy = json.optString("loginStrategy", "").toString()
                val networkType = json.optString("networkType", "")

                // Create and return a map of these properties
                mapOf(
                    "includeDashboard" to includeDashboard,
                    "incrementalEnabled" to incrementalEnabled,
                    "loginStrategy" to loginStrategy,
                    "NetworkType" to networkType
                )
            }
        } catch (e: JSONException) {
            Logger2.logError("Error parsing embedded JSON: ${e.message}")
            emptyMap()
        }
    }

    override fun report(metricsRecorder: MetricsRecorder) {
        val sessionId = SessionManager2().getSessionTokenOrDefault()
        val allowedStates = setOf("OnCreate", "ManualLogin", "TellaDor", "FirstFrame", "TimeToInteractive")
        val metricsState = metricsRecorder.filterCompleted(allowedStates).map { (state, loadingMetrics) ->
            loadingMetrics.toJson(state)
        }

        metricsState.forEach { metric ->
            val eventName = "DashboardLoading_${metric.optString("metricName")}_Duration"
            // A missing elapsed time is reported as 0 ms.
            val elapsedTime = metric.optLong("elapsedTime", 0L)
            val embeddedJson = metric.optString("embeddedJson", "")

            // The parsed keys never overlap these two, so putAll only adds to them.
            val properties = hashMapOf<String, Any>(
                "DurationMS" to elapsedTime,
                "SessionId" to sessionId
            )

            // Parse and add properties from the embedded JSON string
            parseEmbeddedJson(embeddedJson).let { parsedProperties ->
                properties.putAll(parsedProperties)
            }

            AnalyticsTracker.trackEventWithProperties(eventName, properties)
        }
    }

}
