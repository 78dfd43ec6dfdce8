/*
 * Fills a quick filter switch row from an IconTextModel, setting the icon image resource and the
 * title text.
 */
package activityhistory2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.QuickFilterSwitchItemBinding

class IconTextViewHolder(private val viewBinding: QuickFilterSwitchItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(model: IconTextModel) {
        viewBinding.icon.setImageResource(model.icon)
        viewBinding.title.setText(model.title)
    }
}
