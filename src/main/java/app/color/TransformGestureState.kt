/*
 * Mutable accumulator for a transform gesture. It tracks total rotation, zoom and pan, plus flags
 * for crossing the touch slop and locking to pan and zoom.
 */
package app.color

import androidx.compose.ui.geometry.Offset

internal data class TransformGestureState(
    val touchSlop: Float,
    val shouldConsume: Boolean,
    val panZoomLock: Boolean,
    var rotation: Float = 0f,
    var zoom: Float = 1f,
    var pan: Offset = Offset.Zero,
    var pastTouchSlop: Boolean = false,
    var lockedToPanZoom: Boolean = false,
)
