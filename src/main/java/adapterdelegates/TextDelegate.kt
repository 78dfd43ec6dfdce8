/*
 * Shows ActionSheetMessageItem models, imported as TextItem, as rows inflated from
 * TextItemBinding. Rows are matched by id and redrawn when any field differs.
 */
package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sheet.ActionSheetMessageItem as TextItem
import app.adapter.delegate.AdapterDelegate
import databinding.TextItemBinding

class TextDelegate :
    AdapterDelegate<TextItem, TextDelegate.TextViewHolder>(TextItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TextViewHolder(
            TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun areContentsTheSame(oldItem: TextItem, newItem: TextItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TextItem, newItem: TextItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bind(model: TextItem, viewHolder: TextViewHolder) {
        viewHolder.bindItem(model)
    }

    inner class TextViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: TextItem) {
            // The item's id is what gets displayed, so the same value serves as both row identity
            // and shown text.
            binding.textView.setText(item.id)
        }
    }

}
