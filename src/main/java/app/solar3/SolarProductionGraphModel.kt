/*
 * Production graph display data: a y-axis label, top and bottom x-axis labels at the start, middle
 * and end, optional end glyphs, and the plotted points.
 */
package app.solar3

import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarProductionGraphPoint

import app.ui.UiText

data class SolarProductionGraphModel(
    val yLabel: String,
    val xStartTopLabel: UiText, val xStartBottomLabel: String,
    val xMidTopLabel: String, val xMidBottomLabel: String,
    val xEndTopLabel: UiText, val xEndBottomLabel: String,
    val xStartGlyph: Int?,
    val xEndGlyph: Int?,
    val graphPoints: List<SolarProductionGraphPoint>
)
