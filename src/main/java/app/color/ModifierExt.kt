/*
 * Modifier extensions and a pointer-input detector for multi-finger pan, zoom and rotation.
 * detectMultiplePointerTransformGestures creates a fresh TransformGestureState for each gesture.
 * For every pointer event, accumulateTransform sums the changes until checkSlop sees enough
 * motion. After that, dispatchGesture reports each event's changes to onGesture, and
 * consumeChanges marks moved pointers consumed. Accumulation runs before dispatch, so the event
 * that crosses the slop is itself reported.
 */
package app.color

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import app.theme.Spacing
import kotlin.math.PI
import kotlin.math.abs

private fun TransformGestureState.consumeChanges(event: PointerEvent) {
    // When shouldConsume is false, pointers stay unconsumed and other handlers still see them.
    if (shouldConsume) {
        event.changes.forEach {
            if (it.positionChanged()) {
                it.consume()
            }
        }
    }
}

suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    eventAccepted: (PointerEvent) -> Boolean = { isEventAccepted(it) },
    shouldConsume: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    awaitEachGesture {

        val gestureState = TransformGestureState(
            touchSlop = viewConfiguration.touchSlop,
            shouldConsume = shouldConsume,
            panZoomLock = panZoomLock
        )
        // requireUnconsumed = false lets a gesture start even when another handler already
        // consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        // Besides the two breaks, the loop ends once no pointer is still pressed.
        do {
            val event = awaitPointerEvent()
            // Stop once another handler consumed the event or it is not accepted
            if (event.changes.any { it.isConsumed }) {
                break
            }

            if (!eventAccepted(event)) {
                break
            }
            val transformEvent = TransformDiffState(event)

            gestureState.accumulateTransform(event, transformEvent)
            gestureState.dispatchGesture(event, transformEvent, onGesture)
        } while (event.changes.any { it.pressed })
    }
}

/**
 * The default filter accepts every event, so by default only consumption or lifting ends the loop.
 */
private fun isEventAccepted(event: PointerEvent): Boolean {
    return true
}

private fun TransformGestureState.checkSlop(event: PointerEvent) {
    val centroidSize = event.calculateCentroidSize(useCurrent = false)
    // Zoom and rotation are turned into distances around the centroid: zoom 1.1 with centroid size
    // 200 gives 20, and 10 degrees gives about 34.9, each compared with touchSlop like the pan
    // distance.
    val zoomMotion = abs(1 - zoom) * centroidSize
    val rotationMotion =
        abs(rotation * PI.toFloat() * centroidSize / 180f)
    val panMotion = pan.getDistance()

    if (zoomMotion > touchSlop ||
        rotationMotion > touchSlop ||
        panMotion > touchSlop
    ) {
        pastTouchSlop = true
        // The lock is decided only when the slop is crossed; afterwards accumulateTransform no
        // longer calls checkSlop, so the choice holds for the rest of the gesture.
        lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
    }
}

private fun TransformGestureState.dispatchGesture(
    event: PointerEvent,
    transformDiff: TransformDiffState,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {
    if (pastTouchSlop) {
        // useCurrent = false takes the centroid from the previous pointer positions.
        val centroid = event.calculateCentroid(useCurrent = false)
        val effectiveRotation = if (lockedToPanZoom) 0f else transformDiff.rotationChange
        // Events with no effective change skip onGesture but are still consumed below.
        if (effectiveRotation != 0f ||
            transformDiff.zoomChange != 1f ||
            transformDiff.panChange != Offset.Zero
        ) {
            onGesture(centroid, transformDiff.panChange, transformDiff.zoomChange, effectiveRotation)
        }
        consumeChanges(event)
    }
}

private fun TransformGestureState.accumulateTransform(
    event: PointerEvent,
    transformDiff: TransformDiffState,
) {
    if (!pastTouchSlop) {
        zoom *= transformDiff.zoomChange
        rotation += transformDiff.rotationChange
        pan += transformDiff.panChange

        checkSlop(event)
    }
}

/**
 * Inside composed, remember keeps one interaction source per call site, and indication = null
 * draws no press feedback.
 */
fun Modifier.subtleClickable(onClick: () -> Unit): Modifier {
    return composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    }
}

/**
 * The fixed Boolean is wrapped in a lambda that is read once, when the chain is built.
 */
fun Modifier.showIfVisible(isVisible: Boolean, visible: Modifier.() -> Modifier): Modifier{
    return showIfCondition({ isVisible }, visible)
}
/**
 * Adds a conditional modifier chain to the receiving [Modifier].
 * It is used to create a new modifier that applies [visible] to the current [Modifier].
 *
 * @param condition A lambda that returns true if the [visible] modifier should be applied.
 * @param visible A lambda that returns a new [Modifier] with the desired modifiers applied.
 * @return A new [Modifier] with the specified modifiers applied if [condition] is true, or a replacement modifier if false.
 */
fun Modifier.showIfCondition(condition: () -> Boolean, visible: Modifier.() -> Modifier): Modifier =
    then(
        if (condition()) Modifier.visible() else Modifier.height(Spacing.HairlineSpacing.spacing1)
    )
