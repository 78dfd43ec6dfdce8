/*
 * Supplies the section header row that shows a name. createViewHolder inflates the header layout,
 * and bind copies the presentable's name into it. Identity by id and content by equality let a
 * renamed header rebind in place.
 */
package app.branovo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.elratro.IssuePresentable.ElraTroHeaderPresentable
import app.ui.binding2.ElraTroHeaderBinding

class ElraTroHeaderAdapter : AdapterDelegate<ElraTroHeaderPresentable, ElraTroHeaderAdapter.HeaderViewHolder>(ElraTroHeaderPresentable::class.java) {

    /**
     * Inflated with attachToParent false, because the list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ElraTroHeaderBinding.inflate(inflater, parent, false)
        return HeaderViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: ElraTroHeaderPresentable, newItem: ElraTroHeaderPresentable): Boolean {
        // Full equality, so a different name under the same id makes this false and triggers a
        // rebind.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ElraTroHeaderPresentable, newItem: ElraTroHeaderPresentable): Boolean {
        // Identity is the id. A title change under the same id is treated as a content
        // change and rebinds in place rather than removing and reinserting.
        return oldItem.id == newItem.id
    }

    override fun bind(model: ElraTroHeaderPresentable, viewHolder: HeaderViewHolder) {
        viewHolder.bind(model)
    }

    inner class HeaderViewHolder(private val binding: ElraTroHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(elraTroHeaderPresentable: ElraTroHeaderPresentable) {
            // Only the name is written. No click listener is set, so header rows do not respond to
            // taps.
            binding.headerCarName.text = elraTroHeaderPresentable.name
        }
    }
}
