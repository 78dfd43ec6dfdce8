package com.lorvirio.alarmmobile.android.feature.solar.ui.model

import androidx.annotation.DrawableRes

/**
 * Model for solar graph display.
 */
data class SolarProductionGraphModel(val yLabel: String,
                                     val xStartTopLabel: String,
                                     val xStartBottomLabel: String,
                                     val xMidTopLabel: String,
                                     val xMidBottomLabel: String,
                                     val xEndTopLabel: String,
                                     val xEndBottomLabel: String,
                                     @DrawableRes val xStartGlyph: Int?,
                                     @DrawableRes val xEndGlyph: Int?,
                                     val graphPoints: List<SolarProductionGraphPoint>)
