package app.compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The state of a drag-to-reorder lazy column: the dragged item (by key), how far it is drawn from
 * its laid-out place, and the item settling after a drop. While the dragged item's middle passes
 * over another visible item, [onMove] is asked to move it there (with the target's index); past
 * the viewport's edges the overshoot goes to [autoScrollChannel], which [rememberDragDropState]
 * scrolls by.
 */
class DragDropState(
    private val state: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (Int, LazyListItemInfo, LazyListItemInfo) -> Boolean,
) {
    /** The key of the item being dragged, null when none is. */
    var draggedKey by mutableStateOf<String?>(null)
        private set

    /** The index of the dropped item while it settles, null otherwise. */
    var dropIndex by mutableStateOf<Int?>(null)
        private set

    /** The settling item's offset from its place, animated to 0 after a drop. */
    val offsetAnimatable = Animatable(0f)

    /** Scroll deltas asked for while the dragged item is held past the viewport's edges. */
    val autoScrollChannel = Channel<Float>(Channel.CONFLATED)

    private var initialOffset by mutableIntStateOf(0)
    private var totalDrag by mutableFloatStateOf(0f)

    private val draggedItemInfo: LazyListItemInfo?
        get() = draggedKey?.let { key -> state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } }

    /** How far the dragged item is drawn from its laid-out place. */
    val dragDistance: Float
        get() = draggedItemInfo?.let { initialOffset + totalDrag - it.offset } ?: 0f

    fun onDragStart(key: String) {
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.let {
            draggedKey = key
            initialOffset = it.offset
            totalDrag = 0f
        }
    }

    fun onDragInterrupted() {
        draggedItemInfo?.let { info ->
            val remaining = initialOffset + totalDrag - info.offset
            dropIndex = info.index
            scope.launch {
                offsetAnimatable.snapTo(remaining)
                offsetAnimatable.animateTo(0f)
                dropIndex = null
            }
        }
        draggedKey = null
        totalDrag = 0f
        initialOffset = 0
    }

    fun onDrag(offset: Offset) {
        totalDrag += offset.y
        val dragged = draggedItemInfo ?: return
        val start = initialOffset + totalDrag
        val end = start + dragged.size
        val middle = (start + end) / 2f

        state.layoutInfo.visibleItemsInfo
            .firstOrNull { it.key != dragged.key && middle.toInt() in it.offset..(it.offset + it.size) }
            ?.let { target -> onMove(target.index, dragged, target) }

        val overscroll = when {
            totalDrag > 0 -> (end - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
            totalDrag < 0 -> (start - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
            else -> 0f
        }
        if (overscroll != 0f) {
            autoScrollChannel.trySend(overscroll)
        }
    }
}
