package metrics

import org.json.JSONObject

/**
 * Executed upon metrics being ready to be sent to back end via this callback
 * from one of the accept methods in the [MetricsMessage] implementations via
 * passing through the [Metrics] singleton
 */
fun interface MetricsSenderCallback {
    /**
     * Called on the looper thread; the metrics list may be empty.
     */
    fun send(metrics: JSONObject)
}
