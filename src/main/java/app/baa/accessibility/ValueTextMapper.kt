package app.baa.accessibility

import app.overlay2.AnalyticsMetric
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Formats the current metric value as display text. Uses [TimeDurationMapper] for queue wait time. */
class ValueTextMapper(
    private val timeDurationMapper: TimeDurationMapper
) : Transformer<BaaRuleCard, String> {

    override fun invoke(inputModel: BaaRuleCard): String {
        // A card with no current value produces empty text.
        val value = inputModel.currentValue ?: return ""
        val metric = AnalyticsMetric.fromValue(inputModel.chartType)
        return if (metric == AnalyticsMetric.QUEUE_WAIT_TIME) {
            // Wait time is in seconds, e.g. 75 -> "01:15".
            timeDurationMapper.invoke(value)
        } else {
            value.toString()
        }
    }
}
