/*
 * RecyclerView row holder for a reorderable add/remove list. bind fills the title, a tinted type
 * icon and a plus or minus button from an AddRemoveItem, and a tap on that button hands the item
 * to the callback given at construction. showDragState and hideDragState toggle the drag visuals
 * on the row, and setDragHandleListener starts a drag when the handle is touched. The add and
 * remove action labels come from the two string resource ids passed in, so one holder serves lists
 * with different wording.
 */
package app.scenes.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import compat.ContextColors
import app.ui.binding2.MovableListItemBinding
import app.adapter.model.AddRemoveItem
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.ViewUtils
import app.ui.asString
import app.ui.setActionDescription as setAccessibilityActionLabel
import app.res.DrawableRes
import app.util4.ColorUtils

class MovableItemViewHolder ( movableListItemBinding: MovableListItemBinding, private val addRemoveItemCallback: (AddRemoveItem<*>) -> Unit, private val addItemActionDescriptionRes: Int, private val removeItemActionDescriptionRes: Int ) : RecyclerView.ViewHolder(movableListItemBinding.root) {

    private val binding: MovableListItemBinding

    init {
        binding = movableListItemBinding
    }

    fun bind(movableItemModel: AddRemoveItem<*>) {
        // -1 means the model has no title resource, so its own text is shown
        if (movableItemModel.titleRes == -1) {
            binding.title.text = movableItemModel.titleString.asString(binding.title.context)
        } else {
            binding.title.setText(movableItemModel.titleRes)
        }
        binding.typeIcon.setImageResource(movableItemModel.iconRes)
        // The tint is resolved from the item's color resource on every bind, so a recycled row
        // does not keep the previous item's color.
        ColorUtils.setDrawableTint(binding.typeIcon, ContextColors.getColor(itemView.context, movableItemModel.iconColorRes))

        // The handle's label is set here and again in setDragHandleListener, so it is present
        // whichever of the two runs.
        binding.dragHandle.setAccessibilityActionLabel(itemView.context.getString(StringResources.accessibility_and_drag_to_reorder))

        // Selected items get the red minus for removal and unselected ones the green plus. Both
        // branches set image, background, content description and action label, so nothing carries
        // over when a row is recycled.
        if (movableItemModel.isSelected) {
            binding.addRemoveIcon.setImageResource(DrawableResources.icn_minus)
            binding.addRemoveIcon.setBackgroundResource(DrawableResources.red_circle_background)
            binding.addRemoveIcon.contentDescription = itemView.context.getString(StringResources.accessibility_remove)
            binding.addRemoveIcon.setAccessibilityActionLabel(binding.addRemoveIcon.context.getString(removeItemActionDescriptionRes))
        } else {
            binding.addRemoveIcon.setImageResource(DrawableRes.icn_add)
            binding.addRemoveIcon.setBackgroundResource(DrawableResources.green_circle_background)
            binding.addRemoveIcon.contentDescription = itemView.context.getString(StringResources.accessibility_add)
            binding.addRemoveIcon.setAccessibilityActionLabel(binding.addRemoveIcon.context.getString(addItemActionDescriptionRes))
        }

        // The listener is replaced on each bind and captures this model, so a tap reports the item
        // most recently bound to the row.
        binding.addRemoveIcon.setOnClickListener { v: View? -> addRemoveItemCallback.invoke(movableItemModel) }
    }

    fun showDragState() {
        ViewUtils.applyDraggingState(binding.root)
    }

    fun hideDragState() {
        ViewUtils.clearDraggingState(binding.root)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setDragHandleListener(onStartDragListener: (RecyclerView.ViewHolder) -> Unit) {
        binding.dragHandle.setAccessibilityActionLabel(itemView.context.getString(StringResources.accessibility_and_drag_to_reorder))
        // The event type is ignored, so the callback runs for every touch event the handle
        // receives. Returning true consumes those events, so the handle does no click handling of
        // its own.
        binding.dragHandle.setOnTouchListener { _, _ ->
            onStartDragListener.invoke(this)
            true
        }
    }
}
