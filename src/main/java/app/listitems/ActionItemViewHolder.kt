/*
 * Shows an action row whose text comes from a string resource on the model, and forwards taps to
 * the model's onClicked.
 */
package app.listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ActionItemBinding
import ui.item.ActionItemModel

class ActionItemViewHolder(
    private val addNewItemLayoutBinding: ActionItemBinding,
) : RecyclerView.ViewHolder(addNewItemLayoutBinding.root) {

    fun bind(actionItemModel: ActionItemModel) {
        addNewItemLayoutBinding.messageTextView.run {
            // The listener is attached to messageTextView rather than itemView, so only taps on
            // the text view trigger the action.
            setOnClickListener { onActionClick(actionItemModel, it) }
            text = itemView.context.getString(actionItemModel.itemText)
        }
    }

    private fun onActionClick(item: ActionItemModel, view: View) {
        item.onClicked()
    }
}
