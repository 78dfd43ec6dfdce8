/*
 * Shows a PIN pad when the presenter state is ENTER_PIN and the ready or active button view when
 * it is READY_BUTTON or ACTIVE_BUTTON. PelreRelScreen measures the available height once and
 * passes it down, so each view fills at least the visible area while the Column can still scroll
 * when the content is taller. PelreRelScreenContent keeps a Rect in state and hands PelreRelReady
 * a callback that replaces it. TouchSensitiveBox then reports, through onPressedChanged, only
 * presses that begin inside that Rect.
 */
package pelrerel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.checkin.InlineAlert
import feature.safety.PelreRelPresenterState
import feature.safety.PelreRelScreenState
import pelrerel.PelreRelListener
import pelrerel.compose.PelreRelPin

@Composable
fun PelreRelScreen(
    state: PelreRelPresenterState,
    actionBarActions: PelreRelListener,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onPinChanged: (String) -> Unit = {},
    onPressedChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Remembered here, above BoxWithConstraints, so the scroll position lives in this composable
    // rather than inside the constraint-dependent content.
    val scrollState = rememberScrollState()

    // maxHeight is the height of the viewport. It becomes a heightIn minimum below, so short
    // content still fills the screen.
    BoxWithConstraints(modifier = modifier) {
        PelreRelScreenContent(
            state = state,
            height = maxHeight,
            scrollState = scrollState,
            enabled = enabled,
            onPinChanged = onPinChanged,
            onClick = onClick,
            onPressedChanged = onPressedChanged,
            listener = actionBarActions
        )
    }
}

@Composable
private fun PelreRelScreenContent(
    state: PelreRelPresenterState,
    height: Dp,
    scrollState: ScrollState,
    enabled: Boolean,
    onPinChanged: (String) -> Unit,
    onClick: () -> Unit,
    onPressedChanged: (Boolean) -> Unit,
    listener: PelreRelListener
) {
    // The rect is compared against root-relative pointer positions, so it must be in root
    // coordinates. While it is null, TouchSensitiveBox never enters the pressed state. Nothing
    // here clears it, so in ACTIVE_BUTTON the box keeps testing against the last bounds reported
    // from the ready view.
    var rect by remember { mutableStateOf<Rect?>(null) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Any state other than the three handled here leaves the Column empty.
            when (state.screenState) {
                PelreRelScreenState.ENTER_PIN -> {
                    PelreRelPin(
                        modifier = Modifier.heightIn(min = height),
                        progress = state.pinEntryCountdownProgress,
                        incorrectAttempts = state.failedPinAttempts,
                        onPinComplete = onPinChanged,
                    )
                }

                // Both button states share this one call site. TouchSensitiveBox's remembered
                // isPressed and coordinates therefore survive a READY to ACTIVE switch, and a
                // press that starts in READY can end normally in ACTIVE.
                PelreRelScreenState.READY_BUTTON, PelreRelScreenState.ACTIVE_BUTTON -> {
                    TouchSensitiveBox(
                        modifier = Modifier.fillMaxWidth(),
                        rect = rect,
                        onPressedChanged = onPressedChanged,
                    ) {
                        val handlePlaceRect: (Rect) -> Unit = { newRect: Rect ->
                            rect = newRect
                        }

                        PelreRelTouchContent(
                            state = state,
                            height = height,
                            enabled = enabled,
                            planAheadStatusColor = state.planAheadStatusColor,
                            inlineAlert = state.inlineAlertModel,
                            onClick = onClick,
                            listener = listener,
                            onRectChanged = handlePlaceRect,
                        )
                    }
                }
            }
        }
    }

    AnimatedVisibility(visible = state.showOverlay) {
    }
}

@Composable
private fun PelreRelTouchContent(
    state: PelreRelPresenterState,
    height: Dp,
    enabled: Boolean,
    planAheadStatusColor: Int?,
    inlineAlert: InlineAlert,
    onClick: () -> Unit,
    listener: PelreRelListener,
    onRectChanged: (Rect) -> Unit,
) {
    // The else branch covers ENTER_PIN and any other state. The caller only reaches this function
    // in the two button states.
    when (state.screenState) {
        PelreRelScreenState.ACTIVE_BUTTON -> {
            PelreRelActive(
                modifier = Modifier.heightIn(min = height),
            )
        }

        PelreRelScreenState.READY_BUTTON -> {
            PelreRelReady(
                availableHeight = height,
                actionBarActions = listener,
                modifier = Modifier.heightIn(min = height),
                showPlanAhead = enabled,
                planAheadTintRes = planAheadStatusColor,
                inlineAlert = inlineAlert,
                onCheckInOpAlertAck = onClick,
                onBoundsChanged = onRectChanged,
            )
        }

        else -> {}
    }
}

@Composable
fun TouchSensitiveBox(
    modifier: Modifier = Modifier,
    rect: Rect? = null,
    onPressedChanged: (Boolean) -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    var isPressed by remember { mutableStateOf(value = false) }
    // Refreshed on every global placement, so the conversion to root coordinates includes the
    // current scroll offset.
    var boxCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

    Box(
        modifier = modifier.onGloballyPositioned { boxCoordinates = it }.pointerInput(rect) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // A new press inside the tracked rect starts the pressed state
                    event.changes.firstOrNull { it.pressed && !it.previousPressed }?.let { change ->
                        val rootPosition = boxCoordinates?.takeIf { it.isAttached }?.localToRoot(change.position)
                        // For example, a box placed at root y 150 that receives a press at local
                        // (50, 20) gives root (50, 170). That point is inside a rect from (0, 100)
                        // to (200, 300), so the pressed state starts. A press while the box is
                        // detached, or before a rect exists, is ignored.
                        if (rootPosition != null && rect?.contains(rootPosition) == true && !isPressed) {
                            isPressed = true
                            onPressedChanged(true)
                        }
                    }
                    // Releasing every pointer ends the pressed state
                    if (event.changes.all { !it.pressed && it.previousPressed }) {
                        // This guard sends a single false for each true. A release that follows a
                        // press outside the rect produces no callback.
                        if (isPressed) {
                            isPressed = false
                            onPressedChanged(false)
                        }
                    }
                }
            }
        },
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
