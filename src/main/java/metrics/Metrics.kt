package metrics

import android.os.SystemClock
import org.json.JSONObject

/**
 * Singleton that takes the place of the client facing component for metrics
 *
 * With it being on the client side of the equation it allows for the
 * thread that calls into sending metrics to not be concerned with being blocked to process them.
 *
 * The heavy lifting occurs on a separate thread.
 */
object Metrics {
    /**
     * Initialize the looper that processes the enqueued metrics messages.
     */
    private val looper = MetricsLooper.create()

    /**
     * The key must match what MetricsRecordItem reads back as a Long when computing elapsed time.
     */
    private fun endTimeLambda(endTime: Long) = JsonLambda { putEndTime(endTime, it) }

    private fun putEndTime(endTime: Long, json: JSONObject) {
        json.put("endTime", endTime)
    }

    /**
     * Uses the same key contract as endTime; a mismatch makes the start count as 0.
     */
    private fun startTimeLambda(startTime: Long) = JsonLambda { putStartTime(startTime, it) }
    private fun putStartTime(startTime: Long, json: JSONObject) {
        json.put("startTime", startTime)
    }

    /**
     * Add embedded metric data for an existing stat
     */
    fun recordEmbedded(statName: String, embeddedExtrasLambda: JsonLambda) {
        // Only queued; it is dropped later unless a start for the name was processed first.
        looper.enqueue(
            message = EmbedMetricsMessage(
                eventName = statName,
                jsonLambda = embeddedExtrasLambda
            )
        )
    }

    /**
     * Record ending of stat with current timestamp from [SystemClock.elapsedRealtime]
     */
    fun recordEnd(statName: String) {
        // The default timestamp is taken on the caller's thread, not when the looper processes it.
        recordEndAt(statName = statName)
    }

    /**
     * Record the end of a stat with end time provided
     */
    fun recordEndAt(statName: String, endTime: Long = SystemClock.elapsedRealtime()) {
        looper.enqueue(
            message = EndMetricsMessage(
                eventName = statName,
                jsonLambda = endTimeLambda(endTime = endTime)
            )
        )
    }

    /**
     * Signals a metric is ending with a [SignalMetricsReporter]
     */
    fun recordSignal(
        signalMetricsReporter: SignalMetricsReporter?,
        statName: String,
        endTime: Long
    ) {
        // Unlike recordEndAt, endTime has no default; the reporter runs after the end is applied.
        looper.enqueue(
            EndMetricsSignalMessage(
                eventName = statName,
                jsonLambda = endTimeLambda(endTime),
                signalMetricsReporter = signalMetricsReporter
            )
        )
    }

    /**
     * Record the start of a stat with a start time provided
     */
    fun recordStartAt(statName: String, startTime: Long = SystemClock.elapsedRealtime()) {
        looper.enqueue(
            message = StartMetricsMessage(
                eventName = statName,
                jsonLambda = startTimeLambda(startTime = startTime)
            )
        )
    }

    /**
     * Record the start of a stat with [SystemClock.elapsedRealtime] and create a metric data item.
     *
     * This grouping is sent to the background [MessageConsumer] so it can processed when it is
     * queued in the order it was called from the caller's thread
     */
    fun recordStartWithExtras(statName: String, embeddedExtrasLambda: JsonLambda) {
        // Order matters: the start must be queued first or the embed is dropped. The single queue
        // keeps this order.
        recordStartAt(statName = statName)
        recordEmbedded(statName, embeddedExtrasLambda)
    }

    /**
     * See [SendMetricsMessage]
     */
    fun sendMetrics(
        mobileDeviceInfoLambda: JsonLambda,
        metricsSender: MetricsSenderCallback
    ) {
        // Only messages queued before this one can be included in the flush.
        looper.enqueue(SendMetricsMessage(mobileDeviceInfoLambda, metricsSender))
    }
}
