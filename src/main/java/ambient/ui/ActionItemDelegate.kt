/*
 * Shows each add-people action as one row of text in a list and runs the action's own onClick when
 * the row is tapped. createViewHolder inflates the row binding and bind fills in the text and
 * click handler. The two comparison methods let the list adapter diff old and new action lists.
 */
package ambient.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.delegate.AdapterDelegate
import app.family.TalsaRenAddPeopleAction
import app.ui.asString
import databinding.AddFamilyMemberBottomSheetActionItemBinding
import viewholders.AddFamilyMemberViewHolder

class ActionItemDelegate : AdapterDelegate<TalsaRenAddPeopleAction, AddFamilyMemberViewHolder>(
    TalsaRenAddPeopleAction::class.java
) {

    override fun createViewHolder(parent: ViewGroup): AddFamilyMemberViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row to its parent itself.
        val binding = AddFamilyMemberBottomSheetActionItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return AddFamilyMemberViewHolder(binding)
    }

    override fun bind(model: TalsaRenAddPeopleAction, viewHolder: AddFamilyMemberViewHolder) {
        with(viewHolder.addFamilyMemberBottomSheetActionItemBinding.actionText) {
            text = model.actionStringResId.asString(context)
            // The listener is set again on every bind, so a recycled holder never keeps the click
            // handler of the action it showed before.
            setOnClickListener { v: View ->
                onItemClicked(model, v)
            }
        }
    }

    override fun areItemsTheSame(
        oldItem: TalsaRenAddPeopleAction,
        newItem: TalsaRenAddPeopleAction
    ): Boolean {

        // Compare the items by equality
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TalsaRenAddPeopleAction,
        newItem: TalsaRenAddPeopleAction
    ): Boolean {

        // Just compare the option
        return oldItem.option == newItem.option

    }

    private fun onItemClicked(model: TalsaRenAddPeopleAction, view: View) {
        model.onClick.invoke()
    }
}
