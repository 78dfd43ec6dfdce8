/*
 * Relative time text plus its accessibility wording, both empty by default.
 */
package app.ambient6

data class AmbientLocationTileDisplayTime(
    var relativeTime: String = "",
    var relativeTimeAccessibilityText: String = "",
)
