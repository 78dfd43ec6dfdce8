package app.insets

/**
 * How a view takes up the system bars' insets: padding or height at the top (status bar), padding
 * or margin at the bottom (navigation bar), padding at the start and end (side bars, cutouts).
 */
enum class InsetType {
    TOP_PADDING,
    TOP_HEIGHT,
    BOTTOM_PADDING,
    BOTTOM_MARGIN,
    START_END_PADDING
}
