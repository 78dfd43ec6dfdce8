package app.singlecamera

import androidx.recyclerview.widget.DiffUtil

/** ItemCallback class used to set up the SingleCameraGroupAdapter */
internal class SingleCameraGroupItemCallback : DiffUtil.ItemCallback<SingleCameraGroupCameraItem>() {
    /**
     * Only asked after areItemsTheSame matched by name, so this catches a type change. Two cameras
     * with the same name look like one item to DiffUtil.
     */
    override fun areContentsTheSame(oldItem: SingleCameraGroupCameraItem, newItem: SingleCameraGroupCameraItem) = oldItem == newItem
    // there is no id for cameras, so we're comparing by name
    override fun areItemsTheSame(oldItem: SingleCameraGroupCameraItem, newItem: SingleCameraGroupCameraItem) = oldItem.name == newItem.name
}
