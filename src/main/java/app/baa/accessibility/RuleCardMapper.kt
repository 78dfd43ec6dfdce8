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
        // An unrecognised chart type always gets gray, and the action handler is not called.
        val chartColor = if (metric != null) injector.cardActionHandler.invoke(inputModel) else ColorRes.gray_80
        val adcAccentRed = ColorRes.adc_accent_red
        val valuePresentable = if (!inputModel.isDataReportingNone) {
            ValuePresentable.DataNotReporting(
                label = injector.contextProvider.getString(StringResources.baa_no_data),
                textColor = adcAccentRed,
                drawableId = DrawableRes.icn_warning,
                drawableColor = adcAccentRed
            )
        } else {
            ValuePresentable.DisplayValue(
                text = injector.cardClickHandler.invoke(inputModel),
                color = chartColor,
                contentDescription = injector.cardDataSource.invoke(inputModel)
            )
        }

        // A non-blank thresholds string selects a threshold chart. Otherwise the card falls
        // through to the average chart.
        if (!inputModel.thresholds.isNullOrBlank()) {
            // The thresholds string is turned into chart data through the card cache.
            val chartData = injector.cardCache.invoke(inputModel.thresholds)

            // Only queue wait time gets axis labels, and both branches read from the same
            // thresholds string.
            return if (metric == AnalyticsMetric.QUEUE_WAIT_TIME) {
                val labels = injector.cardRepository.invoke(inputModel.thresholds)
                Chart2.ThresholdsChart(
                    value = valuePresentable,
                    maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
                    timestamp = injector.cardTimeFormatter.invoke(inputModel),
                    dataPoint = inputModel.currentValue,
                    thresholds = chartData,
                    labels = labels,
                    backgroundColor = chartColor
                )
            } else {
                Chart2.ThresholdsChart(
                    value = valuePresentable,
                    maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
                    timestamp = injector.cardTimeFormatter.invoke(inputModel),
                    dataPoint = inputModel.currentValue,
                    thresholds = chartData,
                    backgroundColor = chartColor
                )
            }
        }

        // The timestamp here comes from the style provider, while threshold charts use the time
        // formatter.
        return Chart2.AverageChart(
            value = valuePresentable,
            maxValue = inputModel.maxValue ?: PERCENTAGE_MAX,
            timestamp = injector.cardStyleProvider.invoke(inputModel),
            dataPoint = inputModel.currentValue,
            averageDataPoint = inputModel.averageValue,
            backgroundColor = chartColor
        )
    }

    companion object {
        /**
         * Used whenever the card has no maxValue.
         */
        private const val PERCENTAGE_MAX = 100
    }
}
