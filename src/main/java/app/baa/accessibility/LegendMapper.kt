/*
 * Builds the chart legend for a rule card. It returns null when isDataReportingNone is false, or
 * when the card has neither thresholds nor an average value. Threshold cards get a dotted-line
 * icon with a fixed title. Average cards get a marker icon chosen by metric and a title naming the
 * weekday and time of the comparison timestamp. formatComparisonTimestamp parses that timestamp.
 * Any ParseException from it makes invoke fall back to a title holding only the average.
 */
package app.baa.accessibility

import app.chart.BaaLegendPresentable
import app.dashboard3.DashboardModule
import app.overlay2.AnalyticsMetric
import app.overlay2.RuleLevel
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util3.Transformer
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Mapper that creates the legend presentation for a BAA rule card. */
class LegendMapper(
    private val injector: DashboardModule
) : Transformer<BaaRuleCard, BaaLegendPresentable?> {

    /** Parses a UTC timestamp and returns the local day name and formatted time of day. */
    @Throws(ParseException::class)
    private fun formatComparisonTimestamp(comparisonTimestamp: String?): Pair<String, String> {
        // A null timestamp becomes a ParseException, so the single catch in invoke handles it
        // along with malformed text.
        if (comparisonTimestamp == null) {
            throw ParseException("null comparison timestamp", 0)
        }

        // The pattern needs whole seconds and a literal trailing Z. Fractional seconds or a
        // numeric offset make parse throw. Parsing in UTC keeps the hour from being read as local
        // time.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        sdf.timeZone = DateTimeUtils.UTC
        // parse(String) already throws ParseException on bad text, so the elvis branch only guards
        // a null result.
        val parsed = sdf.parse(comparisonTimestamp)
            ?: throw ParseException("Error parsing timestamp $comparisonTimestamp", 0)

        val localTime = DateTimeUtils.defaultTimeZone()
        // The day name uses the default locale and time zone, so a timestamp near midnight UTC can
        // name a different day than its UTC date.
        val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        dayFormat.timeZone = localTime
        val dayName = dayFormat.format(parsed)

        // The time-of-day text comes from the injector's dashboardNavigator, not from a local
        // formatter.
        val timeString = injector.dashboardNavigator.invoke(parsed)

        return Pair(dayName, timeString)
    }

    override fun invoke(inputModel: BaaRuleCard): BaaLegendPresentable? {
        if (!inputModel.isDataReportingNone) return null

        val averageValue = inputModel.averageValue

        // Thresholds take precedence over the average, the same order InsightTextMapper uses.
        return if (!inputModel.thresholds.isNullOrBlank()) {
            BaaLegendPresentable(
                icon = DrawableResources.horizontal_dotted_line,
                title = injector.contextProvider.getString(StringResources.baa_threshold_legend)
            )
        } else if (averageValue != null) {
            // Compares the raw chartType with the enum's value, so only people counting gets the
            // green-blue marker.
            val icon = if (inputModel.chartType == AnalyticsMetric.PEOPLE_COUNTING.value) {
                DrawableResources.greenblue_circle_marker
            } else {
                DrawableResources.green_circle_marker
            }

            // The three week-one levels select first-week wording. Every other level, including
            // null, uses the regular average legend.
            val level = RuleLevel.fromString(inputModel.deviationType)
            val resId = when (level) {
                RuleLevel.NORMAL_WEEK_ONE, RuleLevel.BELOW_NORMAL_WEEK_ONE, RuleLevel.ABOVE_NORMAL_WEEK_ONE ->
                    StringResources.baa_average_first_week_legend
                else ->
                    StringResources.baa_average_legend
            }

            try {
                // Both legend strings receive the day name, time text and average in that order.
                val (dayName, timeText) = formatComparisonTimestamp(inputModel.comparisonTimestamp)
                BaaLegendPresentable(
                    icon = icon,
                    title = injector.contextProvider
                        .getFormattedString(resId, dayName, timeText, averageValue)
                )
            } catch (e: ParseException) {
                Logger2.logDebugThrowable(e, "Could not format comparison timestamp")
                // Fallback to generic average format
                BaaLegendPresentable(
                    icon = icon,
                    title = injector.contextProvider
                        .getFormattedString(StringResources.baa_average, averageValue)
                )
            }
        } else null
    }
}
