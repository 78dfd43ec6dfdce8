/*
 * Binds the item's text, color and onClick; the root click listener set in init runs the stored
 * onClick.
 */
package ui.cardlist

import androidx.core.content.ContextCompat
import app.ui.binding2.ButtonCardBinding
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * ViewHolder for simple text button cards.
 * Clicking the card runs the item's action.
 */
class TextCardHolder(
    private val binding: ButtonCardBinding
) : BaseCardHolder<SectionItem.CardTextItem>(
    itemView = binding.root,
    cardView = binding.root
) {
    private var onAction: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { onAction?.invoke() }
    }

    fun bindItem(item: SectionItem.CardTextItem) {
        binding.buttonText.setText(item.text)
        // textColor is a color resource id; ContextCompat resolves it against the item view's
        // context.
        binding.buttonText.setTextColor(
            ContextCompat.getColor(itemView.context, item.textColor)
        )

        // Replaced on every bind, so a recycled card runs only the latest item's action.
        onAction = item.onClick
    }
}
