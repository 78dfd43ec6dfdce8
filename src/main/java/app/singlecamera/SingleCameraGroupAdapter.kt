/*
 * Shows camera group items in a RecyclerView. SingleCameraGroupItemCallback diffs each submitted
 * list, and SingleCameraGroupViewHolder binds each row.
 */
package app.singlecamera

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.SingleCameraGroupItemBinding

internal class SingleCameraGroupAdapter : ListAdapter<SingleCameraGroupCameraItem, SingleCameraGroupViewHolder>(
    SingleCameraGroupItemCallback()
) {
    override fun onBindViewHolder(holder: SingleCameraGroupViewHolder, position: Int) = holder.bindItem(getItem(position))

    /**
     * Inflates with attachToParent false because the RecyclerView attaches the row itself.
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SingleCameraGroupViewHolder(
        SingleCameraGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
