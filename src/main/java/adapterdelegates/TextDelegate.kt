package adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.items.TextItem
import app.adapter.delegate.AdapterDelegate
import app.video.binding.TextItemBinding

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

    /**
     * Rows are matched by text alone, so two items with equal text count as the same row to the
     * diff. areContentsTheSame then decides whether that row is rebound.
     */
    override fun areItemsTheSame(oldItem: TextItem, newItem: TextItem): Boolean {
        return oldItem.text == newItem.text
    }

    override fun bind(model: TextItem, viewHolder: TextViewHolder) {
        viewHolder.bindItem(model)
    }

    inner class TextViewHolder(private val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: TextItem) {
            binding.label.setText(item.text)
        }
    }

}
