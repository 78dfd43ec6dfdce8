/*
 * Builds the chart model for a rule card: a thresholds chart when thresholds text is present,
 * otherwise an average chart. Both share one value block. That block shows a red warning with
 * no-data text when isDataReportingNone is false, and otherwise the value from the injector's
 * cardClickHandler. Colors, titles, threshold data, labels and accessibility text all come from
 * injector functions. This class only decides which of them to call and how to assemble the
 * result.
 */
package app.baa.accessibility

import app.chart.Chart2
import app.chart.ValuePresentable
import app.overlay2.AnalyticsMetric
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.StringResources
import app.dashboard3.DashboardModule
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard

/** Maps a BaaRuleCard to a Chart2 for display. */
class RuleCardMapper(private val injector: DashboardModule) : Transformer<BaaRuleCard, Chart2> {

    override fun invoke(inputModel: BaaRuleCard): Chart2 {
        val metric = AnalyticsMetric.fromValue(inputModel.chartType)
        // A chartType that maps to no metric skips the injector's color function and uses gray.
        val chartColor = if (metric != null) injector.cardActionHandler.invoke(inputModel) else ColorRes.gray_80
        val adcAccentRed = ColorRes.adc_accent_red
        val valuePresentable = if (!inputModel.isDataReportingNone) {
            ValuePresentable.DataNotReporting(
                subtitle = injector.contextProvider.getString(StringResources.baa_no_data),
                subtitleColor = adcAccentRed,
                icon = DrawableRes.icn_warning,
                iconTintColor = adcAccentRed
            )
        } else {
            ValuePresentable.DisplayValue(
                displayValue = injector.cardClickHandler.invoke(inputModel),
                valueColor = chartColor,
                title = injector.cardDataSource.invoke(inputModel)
            )
        }

        if (!inputModel.thresholds.isNullOrBlank()) {
            // The threshold chart data is derived from the raw thresholds string, and so are the
            // wait-time labels below.
            val chartData = injector.cardCache.invoke(inputModel.thresholds)

            // Only queue wait time passes threshold labels. Other threshold metrics build the same
            // chart without them.
            return if (metric == AnalyticsMetric.QUEUE_WAIT_TIME) {
                val labels = injector.cardRepository.invoke(inputModel.thresholds)
                Chart2.ThresholdsChart(
                    valuePresentable = valuePresentable,
                    maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
                    chartAccessibilityDescription = injector.cardTimeFormatter.invoke(inputModel),
                    currentValue = inputModel.currentValue,
                    thresholds = chartData,
                    thresholdsLabels = labels,
                    chartColor = chartColor
                )
            } else {
                Chart2.ThresholdsChart(
                    valuePresentable = valuePresentable,
                    maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
                    chartAccessibilityDescription = injector.cardTimeFormatter.invoke(inputModel),
                    currentValue = inputModel.currentValue,
                    thresholds = chartData,
                    chartColor = chartColor
                )
            }
        }

        // Reached only when thresholds is null or blank. The average chart takes its accessibility
        // description from a different injector function than the threshold charts.
        return Chart2.AverageChart(
            valuePresentable = valuePresentable,
            maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
            chartAccessibilityDescription = injector.cardStyleProvider.invoke(inputModel),
            currentValue = inputModel.currentValue,
            averageValue = inputModel.averageValue,
            chartColor = chartColor
        )
    }

    companion object {
        /**
         * Used as maxValue whenever the card carries none, so the chart scale then tops out at
         * 100.
         */
        private const val PERCENTAGE_MAX = 100
    }
}
