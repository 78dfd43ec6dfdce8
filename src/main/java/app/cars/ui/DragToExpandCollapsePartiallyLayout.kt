/*
 * Lays out a bottom sheet whose top part, a drag handle plus collapsedContent, always shows, while
 * the sheet slides down by the height of the rest to collapse it. Measured heights from
 * onSizeChanged give rangePx, the travel distance, and animPosition holds the current downward
 * offset between 0 and rangePx. Drags on DragHandle snap the offset directly; on release
 * shouldCollapse picks the end state and the offset animates there. When touch exploration is on,
 * dragging is turned off and a tap on the handle toggles instead. A LaunchedEffect moves the
 * offset again whenever the expanded flag or rangePx changes.
 */
package app.cars.ui

import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.StringResources
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

private fun getTrackWidth(state: MutableIntState): Int = state.intValue

private fun setTrackWidth(state: MutableIntState, width: Int) {
    state.intValue = width
}

private fun getHandleWidth(state: MutableIntState): Int = state.intValue

private fun setHandleWidth(state: MutableIntState, width: Int) {
    state.intValue = width
}

private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

@Composable
fun DragToExpandCollapsePartiallyLayout(
    collapsedContent: @Composable (() -> Unit),
    expandedContent: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = true,
    portraitTrackFraction: Float = 1f,
    landscapeTrackFraction: Float = 0.5f,
    animationDurationMs: Int = 200,
    velocityThreshold: Float = 300f,
) {
    // Survives recomposition; every toggle and drag release writes it, and the LaunchedEffect
    // below watches it.
    val expandedState = remember { mutableStateOf(initiallyExpanded) }
    // Written by onSizeChanged with the whole sheet's height in pixels; reading it during
    // composition makes rangePx update after each measure.
    val trackWidth = remember { mutableIntStateOf(0) }
    // Holds the measured height of the column with the handle and collapsedContent, which stays
    // visible when collapsed.
    val handleWidth = remember { mutableIntStateOf(0) }
    // Vertical offset of the sheet: 0 when expanded, rangePx when collapsed
    val animPosition = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Sheet height minus that top part, i.e. how far the sheet slides; e.g. 400 - 120 = 280. It is
    // 0 before the first measure.
    val rangePx = (getTrackWidth(trackWidth) - getHandleWidth(handleWidth)).coerceAtLeast(0)
    val context = LocalContext.current

    fun toggleExpanded() {
        setExpanded(expandedState, !isExpanded(expandedState))
        scope.launch {
            val newPos = if (isExpanded(expandedState)) 0f else rangePx.toFloat()
            animPosition.animateTo(newPos, tween(animationDurationMs))
        }
    }

    // Keyed on rangePx too, so a collapsed sheet re-targets when sizes change. With
    // initiallyExpanded false, the first pass has rangePx 0 and target 0, so nothing moves; after
    // measuring 280 the effect restarts and animates to 280.
    LaunchedEffect(isExpanded(expandedState), rangePx) {
        val target = if (isExpanded(expandedState)) 0f else rangePx.toFloat()
        if (animPosition.value != target) {
            animPosition.animateTo(target, tween(animationDurationMs))
        }
    }

    // velocity comes from draggable in pixels per second, with positive meaning downward. A true
    // result from shouldCollapse sets the flag to expanded and animates to 0; false sets collapsed
    // and animates to rangePx.
    fun handleDragStopped(velocity: Float?) {
        val collapsing = shouldCollapse(
            rangePx, velocity, animPosition.value, velocityThreshold
        )
        if (collapsing != isExpanded(expandedState)) {
            setExpanded(expandedState, collapsing)
        }
        scope.launch {
            val target = if (collapsing) 0f else rangePx.toFloat()
            animPosition.animateTo(target, tween(animationDurationMs))
        }
    }

    // Both checks must hold, so a service that is on without touch exploration still leaves
    // dragging active.
    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }

    // Read inside the offset lambda, so position changes are applied during layout without
    // recomposing the sheet.
    fun getDragOffset(): IntOffset {
        return IntOffset(0, animPosition.value.roundToInt())
    }

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    Box(modifier = modifier
        .fillMaxWidth(if (isLandscape) landscapeTrackFraction else portraitTrackFraction)
        .wrapContentHeight()) {

        // Anchored to the bottom, so a positive offset pushes the sheet down and keeps the handle
        // on top.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .offset { getDragOffset() }
                .background(colorResource(ColorRes.background_surface), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .pointerInput(Unit) {
                    // Swallow drags on the sheet so they don't reach content underneath
                    detectDragGestures(
                        onDragStart = {},
                        onDragEnd = {},
                        onDragCancel = {},
                        onDrag = { change, _ ->
                            change.consume()
                        },
                    )
                }
                .onSizeChanged { size ->
                    setTrackWidth(trackWidth, size.height)
                }
        ) {
            // Everything below the inner column is the part that the collapsed offset slides away.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            setHandleWidth(handleWidth, size.height)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DragHandle(
                        isExpanded = isExpanded(expandedState),
                        onToggleExpanded = ::toggleExpanded,
                        isAccessibilityEnabled = ::isAccessibilityEnabled,
                        onDrag = { delta ->
                            scope.launch {
                                // Vertical drag deltas are positive downward, so adding them moves
                                // the sheet toward collapsed.
                                val newPos = animPosition.value + delta
                                // Keeps the sheet within its travel; e.g. offset 270 plus delta 30
                                // with rangePx 280 becomes 280.
                                val clamped = newPos.coerceIn(0f, rangePx.toFloat())
                                // snapTo skips the tween so the sheet follows the finger, and it
                                // cancels any animation still running.
                                animPosition.snapTo(clamped)
                            }
                        },
                        onDragStopped = { velocity -> handleDragStopped(velocity) },
                    )
                    collapsedContent()
                }
                expandedContent()
            }
        }
    }
}

@Composable
private fun DragHandle(
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    isAccessibilityEnabled: () -> Boolean,
    onDrag: (Float) -> Unit,
    onDragStopped: (Float?) -> Unit,
) {
    // Forwards each raw pixel delta to the caller, which owns the offset and the clamping.
    val handleState = rememberDraggableState { delta -> onDrag(delta) }
    // Read once per composition, so the drag/tap mode switches only when DragHandle recomposes.
    val isAccessible = isAccessibilityEnabled()
    val description = stringResource(
        if (isExpanded) StringResources.car_accessibility_trip_details_expanded
        else StringResources.car_accessibility_trip_details_collapsed
    )

    // With touch exploration on, no draggable is attached, so drag gestures cannot move the sheet
    // and only the tap in the column below works.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenRes.cars_bar_drag_to_expand_collapse_height))
            .then(
                if (isAccessible) Modifier
                else Modifier.draggable(
                    state = handleState,
                    orientation = Orientation.Vertical,
                    onDragStopped = { velocity -> onDragStopped(velocity) }
                )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .width(dimensionResource(DimenRes.cars_bar_drag_to_expand_collapse_width))
                .semantics(mergeDescendants = true) {
                    // Announces the current state, chosen from isExpanded when the handle
                    // recomposes.
                    contentDescription = description
                    role = Role.Button
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // Tapping toggles only with a screen reader; otherwise the handle is dragged
                    if (isAccessible) {
                        // toggleExpanded flips the flag and animates to 0 or rangePx.
                        onToggleExpanded()
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The visible grip pill; it has no handlers of its own, since the clickable and
            // semantics sit on the parent column.
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(90.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(ColorResources.car_trip_bar_drag_collapse_expand_land))
            )
        }
    }
}

/**
 * Treats a fling faster than velocityThreshold as decisive and otherwise rounds to the nearer end.
 * With rangePx 280 and threshold 300: velocity -500 gives true; 500 gives false; 100 at offset 120
 * gives true because 120 < 140; a null velocity uses the offset alone.
 */
private fun shouldCollapse(
    rangePx: Int,
    velocity: Float?,
    currentOffset: Float,
    velocityThreshold: Float,
): Boolean {
    // Before measuring, or when nothing lies below the top part, there is no travel, so the result
    // is always true and the target is 0.
    if (rangePx == 0) return true
    return when {
        velocity != null && velocity < -velocityThreshold -> true   // upward fling → expand
        velocity != null && velocity > velocityThreshold -> false   // downward fling → collapse
        else -> currentOffset < (rangePx / 2f)  // resting position decides
    }
}
