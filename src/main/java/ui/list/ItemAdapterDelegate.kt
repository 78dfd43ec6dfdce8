/*
 * Renders CheckInRequestInfoItem models in a RecyclerView: createViewHolder inflates the check-in
 * binding into an ItemViewHolder, and bind fills its date and description views from the model.
 * The delegate is registered for CheckInRequestInfoItem through its class object, and both
 * identity and content checks report every pair of items as equal.
 */
package ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.CheckInRequestInfoBinding

import checkin.CheckInRequestInfoItem

import landalor.formatCheckInDate

class ItemAdapterDelegate : AdapterDelegate<CheckInRequestInfoItem, ItemViewHolder>(CheckInRequestInfoItem::class.java) {

    /**
     * Inflates without attaching to parent, since RecyclerView adds the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(CheckInRequestInfoBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Reports any two items as the same item, regardless of their fields.
     */
    override fun areItemsTheSame(oldItem: CheckInRequestInfoItem, newItem: CheckInRequestInfoItem): Boolean {
        return true
    }

    /**
     * Likewise reports contents equal for every pair.
     */
    override fun areContentsTheSame(oldItem: CheckInRequestInfoItem, newItem: CheckInRequestInfoItem): Boolean {
        return true
    }

    /**
     * The date is formatted through a Context extension on the binding root, so the text follows
     * that view's context.
     */
    override fun bind(model: CheckInRequestInfoItem, viewHolder: ItemViewHolder) {
        val binding: CheckInRequestInfoBinding = viewHolder.binding
        binding.checkInDate.text = binding.root.context.formatCheckInDate(model.date)
        binding.checkInDescription.text = model.description
    }
}
