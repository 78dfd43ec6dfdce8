/*
 * Shows catalog header rows in a RecyclerView. It inflates the header layout into a
 * TextItemViewHolder and binds a row by handing the model to that holder. For diffing, rows with
 * equal text count as the same item.
 */
package activityhistory2

import app.activityhistory3.TextItemViewHolder
import app.adapter.delegate.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FilterCatalogHeaderBinding

internal class CatalogHeaderAdapter :
    AdapterDelegate<CatalogHeaderModel, TextItemViewHolder>(CatalogHeaderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).let {
        FilterCatalogHeaderBinding.inflate(it, parent, false).run {
            TextItemViewHolder(this)
        }
    }

    /**
     * Identity is the text alone, so a changed header text is diffed as a removal plus an
     * insertion, not a content change.
     */
    override fun areItemsTheSame(oldItem: CatalogHeaderModel, newItem: CatalogHeaderModel): Boolean =
        oldItem.uiText == newItem.uiText

    override fun areContentsTheSame(oldItem: CatalogHeaderModel, newItem: CatalogHeaderModel): Boolean =
        oldItem == newItem

    override fun bind(
        model: CatalogHeaderModel,
        viewHolder: TextItemViewHolder
    ) {
        viewHolder.bind(model)
    }
}
