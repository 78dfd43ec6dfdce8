/*
 * Lists items that carry a label and a checked flag as checkbox rows. Each row is inflated from
 * the checkbox list layout in onCreateViewHolder. Binding copies the label and flag onto the
 * checkbox and routes clicks to the item click listener handed to the base adapter.
 */
package app.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.CheckboxListItemBinding
import app.ui.card.TitledItem
import app.viewholders.BindableViewHolder
import app.viewholders.ItemClickListener
import app.viewholders.ItemListAdapter

class SelectableItemAdapter<T : SelectableItemAdapter.Selectable>(
    listener: ItemClickListener<T>,
) :
    ItemListAdapter<T, SelectableItemAdapter.SelectableViewHolder<T>, ItemClickListener<T>>(listener) {
    //  Binds a Selectable item to a checkbox row
    class SelectableViewHolder<T : Selectable>(viewBinding: CheckboxListItemBinding) :
        BindableViewHolder<T, ItemClickListener<T>>(viewBinding.root) {
        private val binding = viewBinding
        /**
         * The adapter only reports the click. The checkbox's own toggle is not written back to the
         * item, so the next bind shows item.isChecked again.
         */
        override fun bind(item: T, listener: ItemClickListener<T>?) {
            binding.checkBox.apply {
                text = item.label
                isChecked = item.isChecked
                setOnClickListener {
                    listener?.onItemClicked(item)
                }
            }
        }
    }

    //  Titled item with a checked state
    interface Selectable : TitledItem {
        val isChecked: Boolean
    }

    //  Contract method, inflates the View and instantiates the ViewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectableViewHolder<T> {
        val binding = CheckboxListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectableViewHolder(binding)
    }
}
