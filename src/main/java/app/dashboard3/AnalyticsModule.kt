/*
 * Builds and holds, in one object, the formatters and mappers used by the analytics charts, so
 * that they share one time zone and one string source. Several mappers receive the module itself,
 * so they can reach its other properties. Kotlin initializes these properties from top to bottom,
 * so any mapper that reads the module from its own constructor sees only the properties declared
 * above it.
 */
package app.dashboard3

import android.content.Context
import app.time.TimeFormatter
import app.baa.accessibility.BarChartAccessibilityDescriptionMapper
import app.baa.accessibility.ChartModelMapper
import app.baa.accessibility.ChartTypeColorMapper
import app.baa.accessibility.DurationTextFormatter
import app.baa.accessibility.GraphTitleMapper
import app.baa.accessibility.HourIntervalDescriptionMapper
import app.baa.accessibility.HourIntervalFormatter
import app.baa.accessibility.IntListParser
import app.baa.accessibility.ThresholdDurationsMapper
import app.baa.accessibility.TimeDurationMapper
import app.baa.accessibility.TimeIntervalFormatter
import app.baa.accessibility.TimeRangeDescriptionMapper
import app.util2.DateTimeUtils
import app.util3.StringProvider
import app.util3.StringResources
import java.util.TimeZone

class AnalyticsModule(context: Context) {

    /**
     * Read once, at construction; a later change to the default time zone is not seen by
     * cardFilter or cardLoader.
     */
    val timeZone: TimeZone = DateTimeUtils.defaultTimeZone()

    val contextStore: StringProvider = StringResources(context)

    /**
     * Receives this while later properties are still unset, which is why timeZone and contextStore
     * are declared first.
     */
    val cardFormatter = ChartModelMapper(this)

    val cardCache = ChartTypeColorMapper()

    val cardFilter = TimeIntervalFormatter(timeZone)

    val analyticsTracker = TimeFormatter()

    /**
     * Depends on analyticsTracker, which must stay declared above it or a null would be passed
     * here.
     */
    val cardLoader = HourIntervalFormatter(timeZone, context, analyticsTracker)

    val cardReporter = TimeRangeDescriptionMapper(this)

    val cardRenderer = GraphTitleMapper(this)

    val cardDataProvider = IntListParser()

    val cardStateStore = TimeDurationMapper(context = context, addMinSecIndicator = true)

    /**
     * Builds its own StringResources instance instead of using contextStore.
     */
    val cardLayoutProvider = ThresholdDurationsMapper(StringResources(context))

    val cardClickHandler = BarChartAccessibilityDescriptionMapper(this)

    val cardSubmitter = DurationTextFormatter(contextStore)

    val actionController = HourIntervalDescriptionMapper(this)
}
