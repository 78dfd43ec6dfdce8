/*
 * Adapts ItemTouchHelper gestures to a DragSwipeListener: vertical drags reorder through
 * onItemMove, left swipes report onItemDetached, and a red background with a trash icon is painted
 * behind a row sliding left. Drag start and end positions are kept across callbacks so each drag
 * is reported once, when the gesture goes idle.
 */
package com.lorvirio.alarmmobile.android.view

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ui.adapters.DragSwipeListener

class SwipeTouchCallback : ItemTouchHelper.Callback {
    private val touchAdapter: DragSwipeListener

    constructor(itemTouchAdapter: DragSwipeListener) {
        touchAdapter = itemTouchAdapter
    }

    /**
     * Both stay -1 between drags. fromPosition is set when a drag starts and toPosition on every
     * move, so a drag that never moves reports nothing.
     */
    private var fromPosition = -1
    private var toPosition = -1

    /**
     * Long press doesn't start a drag here; drags must be started through
     * ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun canDropOver(recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder): Boolean {
        return touchAdapter.canDragItem(target.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Report the drag once both its start and end positions were recorded
                if (fromPosition != -1 && toPosition != -1)  {
                    touchAdapter.onItemDragged(fromPosition, toPosition)
                    fromPosition = -1
                    toPosition = -1
                }
            }
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                touchAdapter.onItemAttached(viewHolder)
            }
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                fromPosition = viewHolder?.bindingAdapterPosition?: 1
                touchAdapter.onItemSelected(viewHolder)
            }
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // Only left swipes are acted on, and only when the adapter still allows swiping that
        // holder.
        if (touchAdapter.isItemSwipeEnabled(viewHolder)) {
            when (direction) {
                ItemTouchHelper.LEFT -> {
                    touchAdapter.onItemDetached( viewHolder.bindingAdapterPosition )
                }
            }
        }
    }

    /**
     * The up and down drag flags follow canSwipeItem, while the left swipe flag follows
     * isItemSwipeEnabled.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        return makeMovementFlags(
                when (touchAdapter.canSwipeItem(viewHolder.bindingAdapterPosition)) {
                    true -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    else -> 0
                },
                when (touchAdapter.isItemSwipeEnabled(viewHolder)) {
                    true -> ItemTouchHelper.LEFT
                    else -> 0
                }
        )
    }

    override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
        // Each move overwrites toPosition, so after a multi-step drag it holds the last target.
        toPosition = target.bindingAdapterPosition
        return touchAdapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after the default clearView resets the row's drawing state, so the adapter can
        // restore its own.
        touchAdapter.onItemClear(viewHolder)
    }

    /**
     * Created lazily from the first drawn row's context and reused for every later row.
     */
    private var trashIcon: Drawable? = null
    private var background: ColorDrawable? = null

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView

        itemView.context.apply {
            if (background == null) {
                background = ColorDrawable(androidx.core.content.ContextCompat.getColor(this, app.res.R.color.adc_accent_red))
            }
            if (trashIcon == null) {
                trashIcon = androidx.core.content.ContextCompat.getDrawable(this, app.res.R.drawable.icn_trash)
                trashIcon?.setTint(androidx.core.content.ContextCompat.getColor(this, app.res.R.color.gray_0))
            }

            background?.apply {
                // The background spans from the row's right edge back by the swipe distance.
                // Example: a right edge of 1080 and dX of -300 cover 780 to 1080. With no leftward
                // offset, the bounds collapse to empty.
                if (dX < 0) { // Swiping to the left/ end
                    setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                } else { // view is unSwiped
                    setBounds(0, 0, 0, 0)
                }
                draw(c)
            }

            trashIcon?.apply {
                // The icon is centred vertically and kept the same distance from the right edge.
                // Example: a 120 px row and a 24 px icon give a 48 px margin, so the icon spans
                // right-72 to right-48.
                val iconMargin = (itemView.height - intrinsicHeight) / 2
                val iconTop = itemView.top + (itemView.height - intrinsicHeight) / 2
                val iconBottom = iconTop + intrinsicHeight
                setBounds(itemView.right - iconMargin - intrinsicWidth, iconTop, itemView.right - iconMargin, iconBottom)
                draw(c)
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
