/*
 * Adapter delegate that renders an ActivityRowDefaults row as a card showing one string resource,
 * given as an Int id at construction and applied on every bind.
 */
package app.activity.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.WifiNetworkCardInfoItemBinding

class ActivityCardDelegate(private val wifiNetworkCardInfo: Int) :
    AdapterDelegate<ActivityRowDefaults, ActivityCardViewHolder>(ActivityRowDefaults::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching to the RecyclerView, which adds the item view itself.
        val binding = WifiNetworkCardInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActivityCardViewHolder(binding)
    }

    /**
     * Always true, so any old and new row are reported as the same item.
     */
    override fun areItemsTheSame(oldItem: ActivityRowDefaults, newItem: ActivityRowDefaults): Boolean {
        return true
    }

    /**
     * Always true because the model carries no data that could differ between two rows.
     */
    override fun areContentsTheSame(oldItem: ActivityRowDefaults, newItem: ActivityRowDefaults): Boolean {
        return true
    }

    override fun bind(model: ActivityRowDefaults, viewHolder: ActivityCardViewHolder) {
        viewHolder.bindCardInfo(wifiNetworkCardInfo)
    }
}
