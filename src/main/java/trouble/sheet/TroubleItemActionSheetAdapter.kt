/*
 * Plugs trouble-item rows into a delegate-based list adapter: it inflates a fresh binding per row,
 * wraps it in a TroubleItemViewHolder and hands each TroubleItemActionSheetItem to that holder to
 * fill.
 */
package trouble.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.TroubleItemInfoBinding

class TroubleItemActionSheetAdapter : AdapterDelegate<TroubleItemActionSheetItem, TroubleItemViewHolder>(TroubleItemActionSheetItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): TroubleItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the list attaches the row itself; the parent is passed so
        // layout params resolve.
        val binding: TroubleItemInfoBinding = TroubleItemInfoBinding.inflate(inflater, parent, false)

        return TroubleItemViewHolder(binding)
    }

    override fun areItemsTheSame(oldItem: TroubleItemActionSheetItem, newItem: TroubleItemActionSheetItem): Boolean = true

    override fun areContentsTheSame(oldItem: TroubleItemActionSheetItem, newItem: TroubleItemActionSheetItem): Boolean = true

    override fun bind(model: TroubleItemActionSheetItem, viewHolder: TroubleItemViewHolder) {
        viewHolder.bind(model)
    }
}
