/*
 * Adapter delegate that shows PlaceholderItem as an inflated RemoveDeviceItemBinding row with no
 * data bound.
 */
package app.placeholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.RemoveDeviceItemBinding

class PlaceholderAdapterDelegate : AdapterDelegate<PlaceholderItem, PlaceholderViewHolder>(PlaceholderItem::class.java) {

    /**
     * PlaceholderItem is a single stateless object, so any two placeholders count as the same item
     * with the same contents and are never rebound.
     */
    override fun areItemsTheSame(oldItem: PlaceholderItem, newItem: PlaceholderItem): Boolean = true

    override fun areContentsTheSame(oldItem: PlaceholderItem, newItem: PlaceholderItem): Boolean = true

    override fun bind(model: PlaceholderItem, viewHolder: PlaceholderViewHolder) {}

    /**
     * Inflated against the parent with attachToRoot false, so the RecyclerView attaches the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PlaceholderViewHolder(RemoveDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
