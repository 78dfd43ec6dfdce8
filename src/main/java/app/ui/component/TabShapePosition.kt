/*
 * Picks which edge carries the tab pointer and at what fraction of the width.
 */
package app.ui.component

enum class TabShapePosition(val isTop: Boolean, val position: Float) {
    TopLeading(true, 0.1f),
    TopCenter(true, 0.5f),
    TopTrailing(true, 0.9f),
    BottomLeading(false, 0.1f),
    BottomCenter(false, 0.5f),
    BottomTrailing(false, 0.9f)
}
