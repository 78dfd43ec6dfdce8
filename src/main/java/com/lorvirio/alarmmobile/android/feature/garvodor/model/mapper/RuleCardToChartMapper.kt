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

        // An unrecognised chart type gets neutral gray instead of the color mapper's green
        // default.
        val color = if (chartType == null)
            R.color.gray_80
        else
            injector.colorMapper(inputModel)

        // A non-reporting card shows the red no-data warning whatever the chart color.
        val value = if (!inputModel.isReporting) {
            BaaChartValuePresentable.DataNotReporting(
                text = injector.stringsProvider.getString(R.string.baa_no_data),
                color = R.color.adc_accent_red,
                iconId = R.drawable.icn_warning,
                backgroundColor = R.color.adc_accent_red
            )
        } else {
            BaaChartValuePresentable.DisplayValue(
                text = injector.metricNameMapper(inputModel),
                backgroundColor = color,
                text2 = injector.displayValueMapper(inputModel)
            )
        }

        // Null or blank thresholds always give an AverageChart, whatever the chart type. A missing
        // maxValue defaults to 100 in every branch.
        return when {
            inputModel.thresholds.isNullOrBlank() -> BaaChartPresentable.AverageChart(
                value = value,
                maximumValue = inputModel.maxValue ?: 100,
                currentValue = inputModel.currentValue,
                averageValue = inputModel.averageValue,
                color = color
            )
            // Only queue wait time charts get timeline data from the thresholds. Other types get
            // markers only.
            chartType == BaaRuleChartType.QUEUE_WAIT_TIME ->
                BaaChartPresentable.ThresholdsChart(
                    value = value,
                    maximumValue = inputModel.maxValue ?: 100,
                    currentValue = inputModel.currentValue,
                    markers = injector.thresholdValuesMapper(inputModel.thresholds),
                    timelineChartData = injector.thresholdTimelineValueSelectedListener(inputModel.thresholds),
                    color = color
                )
            else ->
                BaaChartPresentable.ThresholdsChart(
                    value = value,
                    maximumValue = inputModel.maxValue ?: 100,
                    currentValue = inputModel.currentValue,
                    markers = injector.thresholdValuesMapper(inputModel.thresholds),
                    timelineChartData = null,
                    color = color
                )
        }
    }

    companion object
}
