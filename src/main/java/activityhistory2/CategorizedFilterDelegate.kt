/*
 * Renders each CategorizedFilterItem as a footer row: the view holder wraps an inflated
 * FooterBinding, and bind does nothing because the item carries no data.
 */
package activityhistory2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.GenericViewHolder
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.FooterBinding

class CategorizedFilterDelegate :
    AdapterDelegate<CategorizedFilterItem, GenericViewHolder>(CategorizedFilterItem::class.java) {

    /* AdapterDelegate Overrides */
    override fun areItemsTheSame(
        oldItem: CategorizedFilterItem,
        newItem: CategorizedFilterItem
    ): Boolean = true

    /**
     * The item has no fields, so any two items match and a row is never rebound.
     */
    override fun areContentsTheSame(
        oldItem: CategorizedFilterItem,
        newItem: CategorizedFilterItem
    ): Boolean = true

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the RecyclerView.
        val binding = FooterBinding.inflate(inflater, parent, false)

        return GenericViewHolder(binding)
    }

    override fun bind(model: CategorizedFilterItem, holder: GenericViewHolder) {
        // Nothing to bind
    }
}
