/*
 * Renders one fixed row for the EmptyHolder item by inflating the recording-rule warning layout,
 * and binds nothing because the row has no data.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.RecordingRuleWarningItemBinding

class MenuItemDelegate : AdapterDelegate<EmptyHolder, MenuItemViewHolder>(EmptyHolder::class.java) {

    /**
     * EmptyHolder is a single object, so old and new items are always equal and the diff never
     * rebinds the row.
     */
    override fun areContentsTheSame(oldItem: EmptyHolder, newItem: EmptyHolder): Boolean = true

    override fun areItemsTheSame(oldItem: EmptyHolder, newItem: EmptyHolder): Boolean = true

    override fun bind(model: EmptyHolder, viewHolder: MenuItemViewHolder) {

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecordingRuleWarningItemBinding.inflate(inflater, parent, false)
        return MenuItemViewHolder(binding)
    }

}
