/*
 * Shows SecurityModel items as switch rows through a delegate-based RecyclerView adapter. Each
 * view holder gets its own inflated binding. Rows with the same name count as the same item, and a
 * row is redrawn when any model field differs. Binding copies the model's text, checked state and
 * listener onto the switch.
 */
package app.security5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.SecurityActionSheetItemBinding

class SecurityAdapter() : AdapterDelegate<SecurityModel, SecurityAdapter.SecurityViewHolder>(SecurityModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SecurityViewHolder(SecurityActionSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun areItemsTheSame(oldItem: SecurityModel, newItem: SecurityModel) = oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: SecurityModel, newItem: SecurityModel) = oldItem == newItem

    override fun bind(model: SecurityModel, viewHolder: SecurityViewHolder) {
        viewHolder.bind(model)
    }

    inner class SecurityViewHolder(private val binding: SecurityActionSheetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SecurityModel) {
            binding.brandedSwitch.apply {
                setText(item.name)
                // The previous listener is removed before isChecked is set, so a recycled row
                // never reports this programmatic change to the listener of the item it showed
                // before.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                setOnCheckedChangeListener(item.listener)
            }
        }
    }
}
