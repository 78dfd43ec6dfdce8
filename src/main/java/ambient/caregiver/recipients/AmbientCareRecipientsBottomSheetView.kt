/*
 * A bottom sheet that fills its container, with a spacer above it so the sheet sits at the bottom,
 * and its height in pixels held in an Animatable. Vertical drags snap that height within the range
 * from minHeight to the container height. When a drag ends, the height animates to the peek,
 * half-open or full-open anchor, and onStateChange reports the chosen state. Whenever the sheet
 * height or the space above it changes, onSpaceResize receives both values in Dp.
 */
package ambient.caregiver.recipients

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.model6.SheetState
import kotlinx.coroutines.launch

/**
 * initialValue picks the starting anchor, and the Dp heights are turned into pixels with the
 * current density.
 */
@Composable fun AmbientCareRecipientsBottomSheetView(
    minHeight: Dp,
    halfOpenHeight: Dp,
    onSpaceResize: (newHeight: Dp, offsetHeight: Dp) -> Unit,
    onStateChange: (SheetState) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: SheetState = SheetState.HALF_OPEN,
    content: @Composable () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()
    val density       = LocalDensity.current
    val minHeightPx    = with(density) { minHeight.toPx() }
    val halfHeightPx   = with(density) { halfOpenHeight.toPx() }
    // Height the sheet settles on after a drag ends.
    val targetHeightPx = remember {
        // With no remember keys, a later halfOpenHeight does not reset this value, but each drag
        // end overwrites it before the animation reads it.
        mutableFloatStateOf(halfHeightPx)
    }

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val maxH = maxHeight

        // Keyed on the container's max height, so a resize of the container yields a new pixel
        // value.
        val maxHeightPx    = remember(maxH) {
            mutableFloatStateOf(with(density) { maxH.toPx() })
        }

        // A new Animatable is made whenever the container height changes, so the sheet returns to
        // the initialValue anchor; a state missing from the map falls back to halfHeightPx.
        val height = remember(maxHeightPx.floatValue) {
            val anchors = mapOf(
                SheetState.PEEK to minHeightPx,
                SheetState.HALF_OPEN to halfHeightPx,
                SheetState.FULL_OPEN to maxHeightPx.floatValue
            )
            Animatable(anchors[initialValue] ?: halfHeightPx)
        }
        // Keyed on height so the derived value follows a replaced Animatable.
        val bottomSheetHeight = remember(height) { derivedStateOf {
            with(density) { height.value.toDp() } } }
        // The space above the sheet; for example, a container of 800px and a height of 300px give
        // 500px.
        val bottomSheetOffset = remember(maxHeightPx.floatValue) { derivedStateOf {
            with(density) { (maxHeightPx.floatValue - height.value).toDp() } }
        }

        // Restarts on every distinct pair of values, including the first composition, so the
        // callback sees the initial layout as well.
        LaunchedEffect(bottomSheetHeight.value, bottomSheetOffset.value) {
            onSpaceResize(bottomSheetHeight.value, bottomSheetOffset.value)
        }

        Column {

            // Takes up the space above the sheet, which pushes the sheet's bottom edge to the
            // container's bottom edge.
            Spacer(Modifier.fillMaxWidth().height(bottomSheetOffset.value))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { height.value.toDp() })
                    .pointerInput(height, maxHeightPx) {
                        detectVerticalDragGestures(
                            onDragEnd   = {
                                // Settle on the anchor whose midpoint range contains the current height.
                                val newTarget = when {
                                    // With min 100, half 400 and max 800, the thresholds are 250
                                    // and 600, so a release at 500 settles at HALF_OPEN; the state
                                    // is reported before the animation starts.
                                    height.value < (halfHeightPx - minHeightPx) / 2 + minHeightPx -> {
                                        onStateChange(SheetState.PEEK)
                                        minHeightPx
                                    }
                                    height.value < (maxHeightPx.floatValue - halfHeightPx) / 2 + halfHeightPx -> {
                                        onStateChange(SheetState.HALF_OPEN)
                                        halfHeightPx
                                    }
                                    else -> {
                                        onStateChange(SheetState.FULL_OPEN)
                                        maxHeightPx.floatValue
                                    }
                                }
                                targetHeightPx.floatValue = newTarget
                                coroutineScope.launch {
                                    height.animateTo(
                                        targetValue   = targetHeightPx.floatValue,
                                        animationSpec = tween(
                                            durationMillis = 300,
                                            easing         = FastOutSlowInEasing
                                        )
                                    )
                                }
                            },
                            onVerticalDrag = { _, dragAmount ->
                                val newValue = height.value - dragAmount
                                // Keep the dragged height between the minimum and the container height.
                                val newHeight = minOf(
                                    maxHeightPx.floatValue,
                                    maxOf(
                                    minHeightPx,
                                    newValue
                                    )
                                )
                                coroutineScope.launch {
                                    // dragAmount is positive when dragging downward, so dragging
                                    // up by 20px from 400 gives 420; snapTo also stops any settle
                                    // animation still running.
                                    height.snapTo(newHeight)
                                }
                            }
                        )
                    }
            ) {
                // The content is placed inside the box sized to the current sheet height, so it is
                // resized on every drag frame.
                content()
            }
        }
    }
}
