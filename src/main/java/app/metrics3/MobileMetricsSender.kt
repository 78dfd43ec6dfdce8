/*
 * Sends mobile metrics JSON as a MobileMetricsRequest through a new session manager, but only when
 * constructed with permission; otherwise the metrics are logged and dropped.
 */
package app.metrics3

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data2.SessionManager2
import app.core2.AppHolder
import app.metrics.MobileMetricsRequest
import app.teldezo.TeldeZoCallback
import app.util4.Logger2
import metrics.MetricsSenderCallback
import org.json.JSONObject

@StabilityInferred(parameters = 1)
class MobileMetricsSender(private val hasPermission: Boolean) : MetricsSenderCallback {

    override fun send(metrics: JSONObject) {
        if (!hasPermission) {
            Logger2.logError("Missing mobile metrics permission. Unable to send metrics: $metrics")
            return
        }

        val sessionManager = SessionManager2()
        val request = MobileMetricsRequest(metrics).apply {
            // The listener is attached inside apply, before submission, and receives the request
            // itself together with the app instance.
            this.listener = TeldeZoCallback(this, AppHolder().getAppInstance())
        }
        Logger2.logVerbose("Queuing MobileMetricsRequest: ${request.requestBody}")
        sessionManager.submitRequest(request)
    }
}
