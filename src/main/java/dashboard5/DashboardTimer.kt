/*
 * Measures dashboard time to interactive. start stores the reporter, sets measuring and opens the
 * TimeToInteractive metric. Each recordTimestamp then hands the current elapsed-realtime value to
 * a timer built with a 2000 value and this object as its listener. onDebounce records the value it
 * receives as the signal.
 */
package dashboard5

import android.os.SystemClock
import app.threading.MainThreadHandler2
import app.util3.ControlVisibilityTimer
import metrics.JsonLambda
import metrics.Metrics
import metrics.SignalMetricsReporter

object DashboardTimer: ControlVisibilityTimer.DebounceListener<Long> {

    private var measuring = false
    /**
     * Set by markReported; once true, recordTimestamp stops feeding the timer, although measuring
     * is left unchanged.
     */
    private var reported = false

    private val timer = ControlVisibilityTimer<Long>(MainThreadHandler2(), this, 2000)

    private var reporter: SignalMetricsReporter? = null

    fun start(dashboardExtras: JsonLambda, pendoMetricsReporter: SignalMetricsReporter) {
        reporter = pendoMetricsReporter
        measuring = true
        Metrics.recordStartWithExtras("TimeToInteractive", dashboardExtras)
    }

    override fun onDebounce(value: Long) {
        if (measuring) {
            Metrics.recordSignal(reporter, "TimeToInteractive", value)
            // Clearing measuring means later onDebounce calls record nothing until start is called
            // again.
            measuring = false
        }
    }

    fun recordTimestamp() {
        if (measuring && !reported) {
            timer.debounce(SystemClock.elapsedRealtime())
        }
    }

    fun markReported() {
        reported = true
    }

    override fun onScheduled(scheduledValue: Long) {
        // no-op
    }
}
