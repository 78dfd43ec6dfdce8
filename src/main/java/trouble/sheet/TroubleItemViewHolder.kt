/*
 * Holds one trouble row's binding and copies the item's title and condition summary into its text
 * views each time the row is bound.
 */
package trouble.sheet

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TroubleItemInfoBinding

class TroubleItemViewHolder(private val binding: TroubleItemInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(troubleItemActionSheetItem: TroubleItemActionSheetItem) {
        binding.apply {
        itemTitle.text = troubleItemActionSheetItem.troubleItemTitle
        conditionSummary.text = troubleItemActionSheetItem.troubleConditionSummary
        }
    }
}
