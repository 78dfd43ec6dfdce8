/*
 * Builds and holds, in one object, the mappers and formatters for dashboard rule cards, sharing
 * one string source, one time zone and one action text mapper. Most mappers receive the module
 * itself so they can reach its other properties. Properties are initialized from top to bottom, so
 * a mapper that reads the module from its own constructor sees only the properties above it. For
 * example, timeZone and isTablet are still unset while the mappers declared earlier are being
 * built.
 */
package app.dashboard3

import android.content.Context
import app.baa.accessibility.AverageAccessibilityDescriptionMapper
import app.baa.accessibility.BaaUpdatedAtFormatter
import app.baa.accessibility.CardGroupHeaderMapper
import app.baa.accessibility.ChartTypeCategoryMapper
import app.baa.accessibility.ChartTypeColorMapper
import app.baa.accessibility.ChartTypeViewNameMapper
import app.baa.accessibility.DataStatusMapper
import app.baa.accessibility.DayAndTimeMapper
import app.baa.accessibility.DurationTextFormatter
import app.baa.accessibility.InsightTextMapper
import app.baa.accessibility.IntListParser
import app.baa.accessibility.LegendMapper
import app.baa.accessibility.MetricLabelMapper
import app.baa.accessibility.RuleCardMapper
import app.baa.accessibility.RuleColorMapper
import app.baa.accessibility.RuleNameMapper
import app.baa.accessibility.RuleSummaryMapper
import app.baa.accessibility.ThresholdAccessibilityDescriptionMapper
import app.baa.accessibility.ThresholdDurationsMapper
import app.baa.accessibility.TimeDurationMapper
import app.baa.accessibility.TimeOfDayMapper
import app.baa.accessibility.ValueTextMapper
import app.chart.SampleDataProvider
import app.overlay2.AnalyticsMetric
import app.util2.DateTimeUtils
import app.util3.StringProvider
import app.util3.StringResources
import app.util3.Transformer
import app.util4.DateUtils2
import java.util.TimeZone
import kotlin.Pair

/**
 * actionTextMapper maps a pair of optional metrics to a pair of Ints; it can be replaced through
 * the constructor, and ChartTypeViewNameMapper is the default.
 */
class DashboardModule(
    context: Context,
    val actionTextMapper: Transformer<Pair<AnalyticsMetric?, AnalyticsMetric?>, Pair<Int, Int>> = ChartTypeViewNameMapper()) {

    val textFormatter = SampleDataProvider()

    /**
     * Declared before cardRepository and cardUpdater, which take it directly.
     */
    val contextProvider: StringProvider = StringResources(context)

    val cardFactory = RuleSummaryMapper(this)

    val cardStateStore = CardGroupHeaderMapper(this)

    val cardActionHandler = RuleColorMapper(this)

    val cardPreferences = ChartTypeColorMapper()

    val cardCache = IntListParser()

    val cardRepository = ThresholdDurationsMapper(contextProvider)

    val cardLoader = LegendMapper(this)

    val cardReporter = InsightTextMapper(this)

    val cardEventTracker = DataStatusMapper(this)

    val cardClickHandler = MetricLabelMapper(this)

    /**
     * Wraps a TimeDurationMapper built with its default arguments, separate from any other mapper
     * instance.
     */
    val cardDataSource = ValueTextMapper(
                TimeDurationMapper())

    val cardVisibilityTracker = RuleCardMapper(this)

    val cardOverlayProvider = BaaUpdatedAtFormatter(this)

    val dashboardNavigator = TimeOfDayMapper(this)

    /**
     * Read once, at construction, so later changes to the default time zone are not picked up.
     */
    val timeZone: TimeZone = DateTimeUtils.defaultTimeZone()

    val isTablet: Boolean = DateUtils2.is24HourFormat(context)

    val deviceInfo = ChartTypeCategoryMapper()

    val cardLayoutProvider = DayAndTimeMapper(this)

    val cardStyleProvider = AverageAccessibilityDescriptionMapper(this)

    val cardTimeFormatter = ThresholdAccessibilityDescriptionMapper(this)

    val cardSubmitter = RuleNameMapper(this)

    val cardUpdater = DurationTextFormatter(contextProvider)
}
