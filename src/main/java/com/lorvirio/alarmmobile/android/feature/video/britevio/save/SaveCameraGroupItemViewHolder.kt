/*
 * Row holder for one camera in the camera-group editor. A click on the add/remove button sends the
 * row's current adapter position to the listener, which in the adapter moves and toggles the row.
 * Binding draws the toggle's icon and circle colour, the camera or doorbell icon, the name, and a
 * reorder handle that only added cameras show.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CameraItemBinding
import app.video.sellanor.SaveCameraGroupItemPresentable
import app.res.DrawableRes
import app.devices.ui.DeviceKind
import app.scenes.ui.PresentableView
import app.resources2.DrawableResources
import app.ui.ViewUtils

@StabilityInferred(parameters = 0)
class SaveCameraGroupItemViewHolder(itemView: View, private val listener: ItemToggleListener) :
    RecyclerView.ViewHolder(itemView), PresentableView<SaveCameraGroupItemPresentable> {
    /**
     * Bound once so later binds reuse the same view references.
     */
    private val binding: CameraItemBinding = CameraItemBinding.bind(itemView)

    init {
        // bindingAdapterPosition is read at click time, not at bind time, so a row that moved
        // still reports where it now is; RecyclerView gives NO_POSITION while no position is
        // known.
        binding.addRemoveButton.setOnClickListener {
            listener.onItemToggled(bindingAdapterPosition)
        }
    }

    interface ItemToggleListener {
        fun onItemToggled(position: Int)
    }

    private fun getToggleIcon(itemPresentable: SaveCameraGroupItemPresentable): Int {
        return if (itemPresentable.added) {
            DrawableResources.icn_minus
        } else {
            DrawableRes.icn_add
        }
    }

    /**
     * Added cameras get the red circle behind the minus icon, unadded ones the green circle behind
     * the add icon.
     */
    private fun getToggleBackground(itemPresentable: SaveCameraGroupItemPresentable): Drawable {
        return ContextCompat.getDrawable(
            binding.addRemoveIcon.context,
            if (itemPresentable.added) {
                DrawableResources.red_circle_background_daynight
            } else {
                DrawableResources.green_circle_background_daynight
            }
        ) as Drawable
    }

    private fun getTypeIcon(itemPresentable: SaveCameraGroupItemPresentable): Int {
        // The doorbell flag is mapped to a DeviceKind first; anything other than a doorbell gets
        // the video camera icon.
        return when (if (itemPresentable.camera.isDoorbellCamera) DeviceKind.DOORBELL else DeviceKind.CAMERA) {
            DeviceKind.CAMERA -> DrawableResources.icn_video_camera
            DeviceKind.DOORBELL -> DrawableResources.icn_doorbell
            else -> DrawableResources.icn_video_camera
        }
    }

    fun onDragStarted() {
        ViewUtils.startDragAnimation(itemView)
    }

    fun onDragFinished() {
        ViewUtils.endDragAnimation(itemView)
    }

    /**
     * Every field is set on each bind, so a recycled row keeps nothing from its previous camera.
     */
    override fun bindPresentable(itemPresentable: SaveCameraGroupItemPresentable) {
        binding.apply {
            addRemoveIcon.background = getToggleBackground(itemPresentable)
            addRemoveIcon.setImageResource(getToggleIcon(itemPresentable))
            cameraIcon.setImageResource(getTypeIcon(itemPresentable))
            cameraName.text = itemPresentable.camera.name
            // Only added cameras can be reordered, so the handle is hidden for the rest.
            reorderIcon.visibility = if (itemPresentable.added) View.VISIBLE else View.GONE
        }
    }
}
