/*
 * Fills one list row with a camera's name and an icon chosen by its device kind.
 */
package app.singlecamera

import androidx.recyclerview.widget.RecyclerView
import app.devices.ui.DeviceKind
import app.resources2.R2.DrawableResources
import app.ui.binding2.SingleCameraGroupItemBinding

internal class SingleCameraGroupViewHolder(private val binding: SingleCameraGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: SingleCameraGroupCameraItem) {
        binding.name.text = item.name
        binding.icon.setImageResource(
            when (item.type) {
                DeviceKind.CAMERA -> DrawableResources.icn_video_camera
                DeviceKind.DOORBELL -> DrawableResources.icn_doorbell
            }
        )
    }
}
