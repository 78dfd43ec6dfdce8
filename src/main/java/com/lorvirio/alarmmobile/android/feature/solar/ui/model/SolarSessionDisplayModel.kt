/*
 * Holds the display settings handed to SolarSessionSummaryToGraphModelAdapter: whether the graph
 * is a dashboard card, its page type, and optional start/end glyph drawables.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.model

import androidx.annotation.DrawableRes

data class SolarSessionDisplayModel(
        val isDashboardCard: Boolean,
        val pageType: Int,
        @DrawableRes val xStartGlyph: Int?,
        @DrawableRes val xEndGlyph: Int?
)
