/*
 * Holds the change in zoom, rotation and pan for one pointer event. The secondary constructor
 * computes each value with the Compose gesture helpers.
 */
package app.color

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

internal data class TransformDiffState(
    val zoomChange: Float,
    val rotationChange: Float,
    val panChange: Offset,
) {
    constructor(event: PointerEvent) : this(
        event.calculateZoom(),
        event.calculateRotation(),
        event.calculatePan())
}
