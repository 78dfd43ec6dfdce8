/*
 * Describes chart data for a rule card in two forms: a threshold chart with optional current
 * value, threshold positions and their labels, or an average chart comparing current and average
 * values against a maximum.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

sealed class BaaChartPresentable {
    abstract val chartColor: Int?
    data class ThresholdsChart(
        val valuePresentable: BaaChartValuePresentable,
        val maxValue: Int,
        val currentValue: Int? = null,
        val thresholds: List<Int>? = null,
        val thresholdsLabels: List<String>? = null,
        override val chartColor: Int? = null,
    ) : BaaChartPresentable()

    data class AverageChart(
        val valuePresentable: BaaChartValuePresentable,
        val maxValue: Int,
        val currentValue: Int?,
        val averageValue: Int?,
        override val chartColor: Int?,
    ) : BaaChartPresentable()
}
