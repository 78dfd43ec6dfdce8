/*
 * Shows CameraItemModel items as a row with the camera name, a fixed video camera icon and a click
 * listener on the whole row. Rows are matched by name, while content changes are found by
 * comparing the whole model.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.resources2.DrawableResources
import app.ui.binding2.CameraItemBinding
import palette.AssociateDeviceActionSheetCameraItemModel as CameraItemModel
import compat.ContextColors

class VideoCallItemDelegate : AdapterDelegate<CameraItemModel, VideoCallItemDelegate.VideoCallViewHolder>(CameraItemModel::class.java) {

    override fun areContentsTheSame(oldItem: CameraItemModel, newItem: CameraItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CameraItemModel, newItem: CameraItemModel): Boolean {
        // Identity rests on cameraName alone, so two cameras with the same name are treated as one
        // item, and changes to other fields rebind that row.
        return oldItem.cameraName == newItem.cameraName
    }

    override fun bindViewHolder(model: CameraItemModel, viewHolder: VideoCallViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoCallViewHolder(binding)
    }

    inner class VideoCallViewHolder(private val binding: CameraItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CameraItemModel) {
            binding.apply {
                cameraName.setText(item.cameraName)
                // Every row gets the same icon, loaded through the icon view's own context on each
                // bind.
                cameraIcon.setImageDrawable(ContextColors.getDrawable(cameraIcon.context, DrawableResources.icn_video_camera))
                // Visibility is set again on each bind so that no earlier state on a reused view
                // is left in place.
                cameraIcon.visibility = View.VISIBLE
                root.setOnClickListener(item.onClickListener)
            }
        }
    }
}
