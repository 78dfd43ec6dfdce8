/*
 * RecyclerView adapter for the camera-group editor, whose view types are layout ids that pick one
 * of four row holders. Camera rows report add/remove clicks to this adapter, which moves the row
 * between the added and unadded sections, flips its flag and then forwards the original position
 * to the outer listener. Dragging is limited to rows between the fixed header rows and the
 * all-cameras divider.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.video.sellanor.AllCamerasViewHolder
import app.video.sellanor.SaveCameraGroupItemPresentable
import app.video.sellanor.CameraGroupNameViewHolder
import app.video.sellanor.CameraGroupRowType
import app.video.sellanor.ConfigureCamerasViewHolder
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import com.lorvirio.alarmmobile.android.view.ReorderableListAdapter
import app.ui.card.Measurable2
import app.scenes.ui.PresentableView

@StabilityInferred(parameters = 0)
class SaveCameraGroupAdapter(
    private val defaultName: String,
    private val saveCameraGroupItemListener: SaveCameraGroupItemViewHolder.ItemToggleListener,
    onItemMovedListener: ItemMoveListener,
    private val onCameraGroupChangedListener: (Boolean) -> Unit
) : ReorderableListAdapter<PresentableView<Measurable2>, Measurable2>(onItemMovedListener),
    SaveCameraGroupItemViewHolder.ItemToggleListener {

    /**
     * The view type is itself a layout resource id, so it is inflated directly and then matched to
     * a holder; any other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            CameraGroupRowType.GROUP_NAME.layoutId -> CameraGroupNameViewHolder(view, defaultName, onCameraGroupChangedListener)

            CameraGroupRowType.ADD_CAMERAS.layoutId -> ConfigureCamerasViewHolder(view)

            CameraGroupRowType.ALL_CAMERAS.layoutId -> AllCamerasViewHolder(view)

            CameraGroupRowType.ITEM.layoutId -> SaveCameraGroupItemViewHolder(view, this)

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * Returns -1 when no item's sortOrder equals the all-cameras layout id.
     */
    private fun findAllCamerasPosition(): Int {
        return items.indexOfFirst { it.sortOrder == CameraGroupRowType.ALL_CAMERAS.layoutId }
    }

    /**
     * Ends the drag animation; only camera rows have one, other holders are ignored.
     */
    override fun onItemClear(holder: RecyclerView.ViewHolder?) {
        if (holder != null && (holder is SaveCameraGroupItemViewHolder)) {
            holder.onDragFinished()
        }
    }

    override fun onItemSelected(holder: RecyclerView.ViewHolder?) {
        if (holder != null && (holder is SaveCameraGroupItemViewHolder)) {
            holder.onDragStarted()
        }
    }

    /**
     * Index 0 and 1 hold the name and add-cameras rows, so dragging starts at 2 and stops before
     * the divider. If the divider is missing the range 2 until -1 is empty and nothing drags.
     */
    override fun canDragItem(position: Int): Boolean {
        return position in 2 until findAllCamerasPosition()
    }

    /**
     * Swiping is turned off here, whatever canSwipeItem reports.
     */
    override fun isItemSwipeEnabled(holder: RecyclerView.ViewHolder?): Boolean {
        return false
    }

    override fun canSwipeItem(position: Int): Boolean {
        val item = getItem(position) as? SaveCameraGroupItemPresentable ?: return false
        return item.added
    }

    /**
     * Non-camera rows are ignored because the safe cast yields null.
     */
    override fun onItemToggled(position: Int) {
        (getItem(position) as? SaveCameraGroupItemPresentable)?.let {
            // Removing sends the row to the end of the list; adding sends it to the divider's
            // index, at the boundary of the added section.
            val newPosition = if (it.added) {
                itemCount - 1
            } else {
                findAllCamerasPosition()
            }
            moveItem(position, newPosition)
            // The flag is flipped only after the move, so newPosition was chosen from the old
            // state.
            it.added = !it.added
            // The outer listener gets the position before the move.
            saveCameraGroupItemListener.onItemToggled(position)
            if (it.added) {
                notifyItemChanged(newPosition)
            }
            // The divider index is looked up again after the move, so this rebinds the divider and
            // every unadded row below it.
            notifyItemRangeChanged(
                findAllCamerasPosition(),
                items.size - findAllCamerasPosition()
            )
        }
    }

    /**
     * Assigning a new list replaces it and redraws every row.
     */
    override var items: List<Measurable2> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
