/*
 * Describes a bar chart for accessibility by speaking only its first bar, the coupling at index
 * zero. invoke returns the no-data text for an empty list. Otherwise it formats that bar's UTC
 * start time as a local hour. When the chart has no threshold, describeWithoutThreshold compares
 * the bar's value with its historical value. When it has one, describeWithThreshold compares the
 * value with the threshold and picks a metric-specific string. Both helpers share the hour text
 * and the bar value that invoke computes.
 */
package app.baa.accessibility

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BarGraphCoupling
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BarGraphCouplings
import app.util2.DateTimeUtils
import app.dashboard3.AnalyticsModule
import app.overlay2.AnalyticsMetric
import app.resources2.StringResources
import app.util3.Transformer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class BarChartAccessibilityDescriptionMapper(
    private val injector: AnalyticsModule
) : Transformer<Pair<BarGraphCouplings, BaaRuleCard>, String> {

    /**
     * One formatter instance is reused by every call to invoke. The trailing 'Z' is a quoted
     * literal, so it carries no zone information.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

    /**
     * Only these four metrics have threshold strings. A threshold chart of any other metric finds
     * no entry and produces an empty description.
     */
    private val thresholdResources = mapOf(
        AnalyticsMetric.OCCUPANCY_THRESHOLD to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_bar_chart_occupancy_threshold_at,
            below = StringResources.baa_accessibility_bar_chart_occupancy_threshold_below,
            above = StringResources.baa_accessibility_bar_chart_occupancy_threshold_above,
        ),
        AnalyticsMetric.CROWD_GATHERING to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_bar_chart_crowd_size_threshold_at,
            below = StringResources.baa_accessibility_bar_chart_crowd_size_threshold_below,
            above = StringResources.baa_accessibility_bar_chart_crowd_size_threshold_above,
        ),
        AnalyticsMetric.QUEUE_LENGTH to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_bar_chart_queue_length_threshold_at,
            below = StringResources.baa_accessibility_bar_chart_queue_length_threshold_below,
            above = StringResources.baa_accessibility_bar_chart_queue_length_threshold_above,
        ),
        AnalyticsMetric.QUEUE_WAIT_TIME to ThresholdChartResourcesComparing(
            at = StringResources.baa_accessibility_bar_chart_wait_time_threshold_at,
            below = StringResources.baa_accessibility_bar_chart_wait_time_threshold_below,
            above = StringResources.baa_accessibility_bar_chart_wait_time_threshold_above,
        ),
    )

    /**
     * The literal 'Z' in the pattern does not set the zone, so UTC must be set here. Without it,
     * timestamps would be read in the device's default zone and the spoken hour would shift.
     */
    init {
        timeFormat.timeZone = DateTimeUtils.UTC
    }

    /**
     * Wait-time values are formatted through injector.cardSubmitter. Every other metric prints the
     * raw integer, so 45 becomes "45".
     */
    private fun formatValue(dataPoint: Int, chartType: AnalyticsMetric): String {
        return if (chartType == AnalyticsMetric.QUEUE_WAIT_TIME) {
            injector.cardSubmitter(dataPoint)
        } else {
            dataPoint.toString()
        }
    }

    /**
     * The timestamp is parsed as UTC and the hour is rendered in injector.timeZone. For example,
     * "…T15:00:00Z" in a zone five hours behind UTC gives "10AM" under an English locale. An
     * unparseable string becomes epoch 0 and renders that instant's hour.
     */
    private fun formatHourOfDay(timeFrameStart: String): String {
        val timeMillis = timeFormat.parseTimeMillis(timeFrameStart)
        val calendar = GregorianCalendar().apply {
            timeZone = injector.timeZone
            time = Date(timeMillis)
        }

        val hourOfDayFormat = SimpleDateFormat("ha", Locale.getDefault())
        hourOfDayFormat.timeZone = injector.timeZone
        return hourOfDayFormat.format(calendar.time)
    }

    /**
     * Example: a latest value of 30 with a threshold of 25 selects the metric's "above" id. A
     * metric missing from thresholdResources yields null.
     */
    private fun AnalyticsMetric.thresholdResId(comparedTo: Int, thresholdDataPoint: Int): Int? {
        val chartType = this
        return when {
            comparedTo == thresholdDataPoint -> thresholdResources[chartType]?.at
            comparedTo < thresholdDataPoint -> thresholdResources[chartType]?.below
            else -> thresholdResources[chartType]?.above
        }
    }

    /**
     * Without historical data, only the hour and the latest value are spoken. With it, the latest
     * value is compared with it: a value of 8 against 10 picks the "below" string, formatted with
     * the hour, 8 and 10.
     */
    private fun describeWithoutThreshold(firstCoupling: BarGraphCoupling, formattedTime: String, latestValue: Int): String {
        val historicalData = firstCoupling.historicalData
        return if (historicalData == null) {
            injector.contextStore.getFormattedString(
                StringResources.baa_accessibility_bar_chart_traffic_no_historical_data,
                formattedTime,
                latestValue,
            )
        } else {
            when {
                latestValue == historicalData -> {
                    injector.contextStore.getFormattedString(
                        StringResources.baa_accessibility_bar_chart_traffic_at,
                        formattedTime,
                        latestValue,
                        historicalData
                    )
                }

                latestValue < historicalData -> {
                    injector.contextStore.getFormattedString(
                        StringResources.baa_accessibility_bar_chart_traffic_below,
                        formattedTime,
                        latestValue,
                        historicalData
                    )
                }

                else -> {
                    injector.contextStore.getFormattedString(
                        StringResources.baa_accessibility_bar_chart_traffic_above,
                        formattedTime,
                        latestValue,
                        historicalData
                    )
                }
            }
        }
    }

    private fun describeWithThreshold(
        firstCoupling: BarGraphCoupling,
        formattedTime: String,
        latestValue: Int,
        threshold: Int?,
        ruleCard: BaaRuleCard
    ): String {
        // A chart type that AnalyticsMetric.fromValue cannot resolve produces an empty
        // description.
        val chartType = AnalyticsMetric.fromValue(ruleCard.chartType) ?: return ""
        if (threshold != null) {
            // The comparison uses the raw integers latestValue and threshold, while the spoken
            // text uses the formatted labels, so wait times read as formatted durations. As invoke
            // calls it, firstCoupling.data is the same number as latestValue.
            val actual = formatValue(firstCoupling.data, chartType)
            val thresholdLabel = formatValue(threshold, chartType)
            val thresholdDescription = chartType.thresholdResId(latestValue, threshold)?.let { resId ->
                injector.contextStore.getFormattedString(resId, formattedTime, actual, thresholdLabel)
            } ?: ""

            return thresholdDescription
        }

        return ""
    }

    /**
     * A ParseException or a null parse result both become 0L, the epoch, so a bad timestamp still
     * yields an hour rather than failing.
     */
    private fun SimpleDateFormat.parseTimeMillis(time: String): Long {
        return try {
            parse(time)?.time ?: 0L
        } catch (exception: ParseException) {
            0L
        }
    }

    /**
     * Only the first coupling is described; any later couplings in the list do not affect the
     * text.
     */
    override fun invoke(inputModel: Pair<BarGraphCouplings, BaaRuleCard>): String {
        val (barGraphCouplings, ruleCard) = inputModel
        if (barGraphCouplings.couplings.isEmpty()) {
            return injector.contextStore.getString(StringResources.baa_no_data)
        }

        val firstCoupling = barGraphCouplings.couplings.first()
        val formattedTime = formatHourOfDay(firstCoupling.timeFrameStart)
        val latestValue = firstCoupling.data
        // The presence of a threshold on the chart, not on the rule card, decides which
        // description style is used.
        return if (barGraphCouplings.threshold == null) {
            describeWithoutThreshold(
                firstCoupling,
                formattedTime,
                latestValue,
            )
        } else {
            describeWithThreshold(
                firstCoupling,
                formattedTime,
                latestValue,
                barGraphCouplings.threshold,
                ruleCard,
            )
        }
    }

    companion object

}
