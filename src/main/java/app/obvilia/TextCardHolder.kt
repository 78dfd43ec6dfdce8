/*
 * Binds a button-like card whose title and text colour come from resources on the item; tapping
 * the card calls the item's callback.
 */
package app.obvilia

import app.recycler2.SettingsItem
import app.ui.binding2.TitleCardBinding
import androidx.core.content.ContextCompat

class TextCardHolder(private val binding: TitleCardBinding) :
    BaseCardHolder<SettingsItem.Button>(binding.root, binding.root) {

    private var clickAction: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.Button) {
        clickAction = item.onClicked
        binding.title.setText(item.titleResId)
        // textColor is a colour resource id, resolved through the item view's context on every
        // bind.
        val color = ContextCompat.getColor(itemView.context, item.textColor)
        binding.title.setTextColor(color)
    }

}
