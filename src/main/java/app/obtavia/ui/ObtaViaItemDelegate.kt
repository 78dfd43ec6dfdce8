/*
 * Adapter delegate that renders a static row for the EmptyItem marker. The layout is inflated
 * unattached, since RecyclerView adds the view itself, and bind writes nothing.
 */
package app.obtavia.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoSettingsDeviceStatusHistoryInfoItemBinding

class ObtaViaItemDelegate : AdapterDelegate<EmptyItem, ObtaViaItemViewHolder>(EmptyItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoSettingsDeviceStatusHistoryInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ObtaViaItemViewHolder(binding)
    }

    override fun bind(model: EmptyItem, viewHolder: ObtaViaItemViewHolder) {}

    /**
     * Only one EmptyItem instance exists, so both diff checks return true unconditionally.
     */
    override fun areItemsTheSame(oldItem: EmptyItem, newItem: EmptyItem): Boolean = true
    override fun areContentsTheSame(oldItem: EmptyItem, newItem: EmptyItem): Boolean = true
}
