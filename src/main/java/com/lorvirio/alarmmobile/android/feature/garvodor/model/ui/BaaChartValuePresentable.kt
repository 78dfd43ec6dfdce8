/*
 * Holds what a chart shows as its value: either a formatted value with colour and title, or a
 * not-reporting state with subtitle and tinted icon.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

import androidx.annotation.ColorInt

sealed class BaaChartValuePresentable {
    data class DisplayValue(
        val displayValue: String,
        @ColorInt val valueColor: Int,
        val title: String
    ) : BaaChartValuePresentable()

    data class DataNotReporting(
        val subtitle: String,
        @ColorInt val subtitleColor: Int,
        val icon: Int,
        val iconTintColor: Int,
    ) : BaaChartValuePresentable()
}
