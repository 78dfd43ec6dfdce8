/*
 * Supports drag-to-reorder in a lazy column: a pointer modifier forwards drag gestures to a
 * DragDropState, each item reads that state to choose how it is drawn, and the remembered state's
 * channel feeds a loop that scrolls the list. The dragged item follows the raw drag distance, the
 * item at the drop index follows an animated offset, and every other item uses default item
 * animation.
 */
package app.compose.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

@Composable
fun LazyItemScope.DraggableItem(
    dragDropState: DragDropState,
    key: String,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // The dragged item is matched by key, while the drop case below is matched by position.
    val isDragged = key == dragDropState.draggedKey

    val itemModifier = when {
        isDragged -> {
            // zIndex lifts the translated item above its neighbours so they do not draw over it.
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    applyDragOffset(dragDropState)
                }
        }

        dragDropState.dropIndex == index -> {
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    applyAnimatedOffset(dragDropState)
                }
        }

        else -> {
            Modifier.animateItem()
        }
    }

    Box(
        modifier = modifier then itemModifier,
        contentAlignment = Alignment.TopStart,
        content = { content(isDragged) },
    )
}

private fun GraphicsLayerScope.applyDragOffset(dragDropState: DragDropState) {
    // Reading state inside the layer block updates translation at draw time rather than through
    // recomposition.
    translationY = dragDropState.dragDistance
}

private fun GraphicsLayerScope.applyAnimatedOffset(dragDropState: DragDropState) {
    translationY = dragDropState.offsetAnimatable.value
}

fun Modifier.dragDropPointerInput(dragDropState: DragDropState, id: String): Modifier {
    // Keyed on dragDropState, so the gesture detector restarts when a different state is passed.
    return pointerInput(dragDropState) {
        detectDragGestures(
            onDragStart = { dragDropState.onDragStart(id) },
            onDragEnd = dragDropState::onDragInterrupted,
            onDragCancel = dragDropState::onDragInterrupted,
            onDrag = { change, offset -> change.consume(); dragDropState.onDrag(offset) },
        )
    }
}

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onMove: (
        sourceIndex: Int,
        sourceInfo: LazyListItemInfo,
        targetInfo: LazyListItemInfo,
    ) -> Boolean,
): DragDropState {
    val scope = rememberCoroutineScope()
    // The state is rebuilt only when lazyListState changes; otherwise the first scope and onMove
    // are kept.
    val state = remember(lazyListState) {
        DragDropState(lazyListState, scope, onMove)
    }
    LaunchedEffect(state) {
        // receive suspends until a scroll amount is queued; the loop ends when the effect is
        // cancelled.
        while (true) {
            val diff = state.autoScrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}
