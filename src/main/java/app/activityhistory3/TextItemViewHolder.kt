/*
 * Shows the text of a catalog header row.
 */
package app.activityhistory3

import activityhistory2.CatalogHeaderModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.asString
import app.ui.binding2.FilterCatalogHeaderBinding

class TextItemViewHolder(private val viewBinding: FilterCatalogHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(model: CatalogHeaderModel) {
        // uiText is resolved to a string with the row view's context at bind time.
        viewBinding.text.text = model.uiText.asString(viewBinding.root.context)
    }
}
