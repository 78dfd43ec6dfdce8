/*
 * Input settings for session display mapping: card mode, page type and glyphs.
 */
package app.solar3

data class SolarSessionDisplayModel(
    val isDashboardCard: Boolean,
    val pageType: Int,
    val xStartGlyph: Int?,
    val xEndGlyph: Int?
)
