/*
 * Adapts ActionSheetMessageItem models to text rows. The delegate inflates a TextItemBinding, and
 * bind passes the model to the inner TextViewHolder, which sets the text, style and bottom
 * padding. The compare methods drive list diffing: items match by id, and contents match by
 * equality.
 */
package arming.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.resources2.R2
import databinding.TextItemBinding
import sheet.ActionSheetMessageItem
import kotlin.math.roundToInt

class TextItemDelegate : AdapterDelegate<ActionSheetMessageItem, TextItemDelegate.TextViewHolder>(
    ActionSheetMessageItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun bind(model: ActionSheetMessageItem, viewHolder: TextViewHolder) {
        viewHolder.bindItem(model)
    }

    inner class TextViewHolder(
        private val binding: TextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ActionSheetMessageItem) {
            // item.id is passed to the Int overload of setText, so it is used as a string resource
            // id.
            binding.textView.setText(item.id)

            binding.textView.setTextAppearance(R2.StyleIds.Text_Body)
            val padding = binding.root.context.resources.getDimension(R2.DimenRes.camera_arming_no_clip_message_bottom_padding)
            val density = binding.root.context.resources.displayMetrics.density
            // Bottom padding is the dimension times density, halved and rounded. For example, 24
            // px at density 3.0 gives 36 px, and only the bottom side is padded.
            binding.textView.setPadding(0, 0, 0, (padding * density / 2).roundToInt())
        }
    }

    override fun areItemsTheSame(
        oldItem: ActionSheetMessageItem,
        newItem: ActionSheetMessageItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ActionSheetMessageItem,
        newItem: ActionSheetMessageItem
    ): Boolean {
        return oldItem == newItem
    }
}
