package firstframe

import android.view.View
import app.util2.DrawOrDetachRunner
import metrics.Metrics

/**
 * A named trace of the time until a screen's first frame, recorded through [metrics].
 */
class FirstFrameMetric(val name: String, val metrics: Metrics)

/**
 * Starts a [FirstFrameMetric] when a view is attached to it and ends it when the view is first
 * drawn, or detached before any draw.
 */
object FirstFrameTracker {
    fun attach(view: View, metric: FirstFrameMetric) {
        metric.metrics.recordStartAt(metric.name)
        DrawOrDetachRunner(view) { metric.metrics.recordEndAt(metric.name) }
    }
}
