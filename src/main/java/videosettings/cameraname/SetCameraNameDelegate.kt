/*
 * Connects the camera-name row to a RecyclerView adapter: it builds a holder around a freshly
 * inflated binding and passes each item to the holder's bind. Both diff checks return true for any
 * pair of items, so every item counts as the same row with unchanged contents.
 */
package videosettings.cameraname

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoSettingsSetCameraNameBinding

@StabilityInferred(parameters = 0)
internal class SetCameraNameDelegate :
    AdapterDelegate<SetCameraNameItem, SetCameraNameViewHolder>(
        SetCameraNameItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = VideoSettingsSetCameraNameBinding.inflate(layoutInflater, parent, false)
        return SetCameraNameViewHolder(binding)
    }

    override fun areContentsTheSame(
        oldItem: SetCameraNameItem,
        newItem: SetCameraNameItem
    ): Boolean = true

    override fun areItemsTheSame(oldItem: SetCameraNameItem, newItem: SetCameraNameItem): Boolean =
        true

    override fun bind(model: SetCameraNameItem, viewHolder: SetCameraNameViewHolder) {
        viewHolder.bind(model)
    }
}
