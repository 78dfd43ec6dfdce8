/*
 * Builds the chart presentable for a rule card from a value block and a chart shape. The value
 * block is a no-data warning when the card is not reporting; otherwise it holds a metric title and
 * a display value from the injector's mappers. A card without thresholds gets an average chart,
 * and a card with thresholds gets a thresholds chart, which has labels only for queue wait time.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garvodor.BaaInjector
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleChartType
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaChartPresentable
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaChartValuePresentable

class RuleCardToChartMapper(
    private val injector: BaaInjector
) : Functor<BaaRuleCard, BaaChartPresentable> {
    override fun invoke(inputModel: BaaRuleCard): BaaChartPresentable {
        val chartType = BaaRuleChartType.fromInt(inputModel.chartType)

        // An unrecognised chart code forces gray and skips the color mapper.
        val color = if (chartType == null)
            R.color.gray_80
        else
            injector.colorMapper(inputModel)

        // The not reporting block uses fixed red for its subtitle and icon, so the computed color
        // reaches only the display value and the chart itself.
        val value = if (!inputModel.isReporting) {
            BaaChartValuePresentable.DataNotReporting(
                subtitle = injector.stringsProvider.getString(R.string.baa_no_data),
                subtitleColor = R.color.adc_accent_red,
                icon = R.drawable.icn_warning,
                iconTintColor = R.color.adc_accent_red
            )
        } else {
            BaaChartValuePresentable.DisplayValue(
                title = injector.metricNameMapper(inputModel),
                valueColor = color,
                displayValue = injector.displayValueMapper(inputModel)
            )
        }

        return when {
            // Null, empty or whitespace-only threshold text selects the average chart. A missing
            // max value defaults to 100, so a current value of 40 with no max is drawn out of 100.
            inputModel.thresholds.isNullOrBlank() -> BaaChartPresentable.AverageChart(
                valuePresentable = value,
                maxValue = inputModel.maxValue ?: 100,
                currentValue = inputModel.currentValue,
                averageValue = inputModel.averageValue,
                chartColor = color
            )
            // Only queue wait time gets threshold labels. They come from the injector member named
            // thresholdTimelineValueSelectedListener, applied to the same threshold text.
            chartType == BaaRuleChartType.QUEUE_WAIT_TIME ->
                BaaChartPresentable.ThresholdsChart(
                    valuePresentable = value,
                    maxValue = inputModel.maxValue ?: 100,
                    currentValue = inputModel.currentValue,
                    thresholds = injector.thresholdValuesMapper(inputModel.thresholds),
                    thresholdsLabels = injector.thresholdTimelineValueSelectedListener(inputModel.thresholds),
                    chartColor = color
                )
            else ->
                BaaChartPresentable.ThresholdsChart(
                    valuePresentable = value,
                    maxValue = inputModel.maxValue ?: 100,
                    currentValue = inputModel.currentValue,
                    thresholds = injector.thresholdValuesMapper(inputModel.thresholds),
                    thresholdsLabels = null,
                    chartColor = color
                )
        }
    }

    companion object
}
