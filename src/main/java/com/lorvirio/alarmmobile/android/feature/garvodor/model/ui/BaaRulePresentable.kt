/*
 * Bundles the text, chart, optional legend, optional update time and camera id shown for one rule
 * card.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.model.ui

import app.chart.BaaLegendPresentable

data class BaaRulePresentable(
    val insightDetail: String,
    val ruleName: String,
    val chart: BaaChartPresentable,
    val legend: BaaLegendPresentable?,
    val updatedAt: String?,
    val cameraId: String,
)
