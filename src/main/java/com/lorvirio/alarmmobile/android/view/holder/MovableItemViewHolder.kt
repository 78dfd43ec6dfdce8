/*
 * Renders one row of an add/remove list whose rows can be dragged to reorder. bind fills the row
 * from a MovableItemModel and sends taps on the add/remove icon to the callback given at
 * construction. setOnStartDragListener passes the holder to a drag starter when the handle is
 * touched. onItemSelected and onItemClear switch the row's background while it is moved and after
 * it is dropped.
 */
package com.lorvirio.alarmmobile.android.view.holder

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.adapter.addremove.model.MovableItemModel
import com.lorvirio.alarmmobile.android.databinding.MovableListItemBinding
import com.lorvirio.alarmmobile.android.util.applyBackgroundWithBottomBorder
import com.lorvirio.alarmmobile.android.util.applyMovingState
import com.lorvirio.alarmmobile.android.util.setTalkBackActionDescription
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

/**
 * The two action description resource IDs are turned into strings at bind time and read by
 * TalkBack on the add/remove icon, one for each selection state.
 */
class MovableItemViewHolder(
    private val movableListItemBinding: MovableListItemBinding,
    private val addRemoveItemCallback: (MovableItemModel<*>) -> Unit,
    private val addItemActionDescriptionRes: Int,
    private val removeItemActionDescriptionRes: Int
) : RecyclerView.ViewHolder(movableListItemBinding.root) {

    /**
     * Every visual property is set again on each bind, so a recycled holder shows nothing left
     * over from the model it showed before.
     */
    fun bind(movableItemModel: MovableItemModel<*>) = with(movableListItemBinding) {
        title.setText(movableItemModel.titleRes)
        typeIcon.setImageResource(movableItemModel.iconRes)
        BaseBrandingUtils.setImageViewTint(typeIcon, ContextCompat.getColor(itemView.context, R.color.gray_80))
        dragHandle.setTalkBackActionDescription(itemView.context.getString(R.string.accessibility_and_drag_to_reorder))
        // A selected item shows a red minus that removes it, and an unselected one shows a green
        // plus that adds it, each with its own spoken label and action description.
        if (movableItemModel.isSelected) {
            addRemoveIcon.setImageResource(R.drawable.icn_minus)
            addRemoveIcon.setBackgroundResource(R.drawable.red_circle_background)
            addRemoveIcon.contentDescription = itemView.context.getString(R.string.accessibility_remove)
            addRemoveIcon.setTalkBackActionDescription(addRemoveIcon.context.getString(removeItemActionDescriptionRes))
        } else {
            addRemoveIcon.setImageResource(R.drawable.icn_add)
            addRemoveIcon.setBackgroundResource(R.drawable.green_circle_background)
            addRemoveIcon.contentDescription = itemView.context.getString(R.string.accessibility_add)
            addRemoveIcon.setTalkBackActionDescription(addRemoveIcon.context.getString(addItemActionDescriptionRes))
        }
        // The listener is replaced on every bind so that it captures the model shown now, not one
        // from an earlier binding of this recycled holder.
        addRemoveIcon.setOnClickListener {
            addRemoveItemCallback.invoke(movableItemModel)
        }
    }

    // if an item is selected/being moved, apply the moving state to it
    fun onItemSelected() {
        movableListItemBinding.root.applyMovingState()
    }

    // if an item is cleared/done moving, apply the default background with a bottom border
    fun onItemClear() {
        movableListItemBinding.root.applyBackgroundWithBottomBorder()
    }

    /**
     * Sets the onTouch listener for the drag handler so that when
     * it's pressed, that item is selected for dragging
     *
     * @param onStartDragListener The lambda to select the viewHolder for dragging
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnStartDragListener(onStartDragListener: (RecyclerView.ViewHolder) -> Unit) = with(movableListItemBinding) {
        dragHandle.setTalkBackActionDescription(itemView.context.getString(R.string.accessibility_and_drag_to_reorder))
        // Any touch event on the handle, not only the first press, calls the drag starter.
        // Returning true consumes the event, so the handle keeps receiving the rest of the
        // gesture.
        dragHandle.setOnTouchListener { _, _ ->
            onStartDragListener.invoke(this@MovableItemViewHolder)
            true
        }
    }
}
