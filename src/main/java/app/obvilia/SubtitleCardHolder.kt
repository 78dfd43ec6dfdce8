/*
 * Binds a link card with a title and an optional subtitle and description, the description
 * resolved from a string resource; tapping the card runs the latest item's callback.
 */
package app.obvilia

import android.view.View
import android.widget.TextView
import app.recycler2.SettingsItem
import app.ui.binding2.OpenableCardBinding

class SubtitleCardHolder(private val binding: OpenableCardBinding) :
    BaseCardHolder<SettingsItem.Link>(binding.root, binding.root) {

    private var clickAction: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: SettingsItem.Link) {
        clickAction = item.onClicked
        binding.title.setText(item.titleResId)
        binding.subtitle.bindText(item.subtitle)
        val description = item.descriptionResId?.let { binding.root.context.getString(it) }
        binding.description.bindText(description)
    }

    /**
     * Null hides the view; any non-null text, even an empty one, shows it, which also resets a
     * GONE left by a previous bind.
     */
    private fun TextView.bindText(text: String?) {
        if (text != null) {
            visibility = View.VISIBLE
            setText(text)
        } else visibility = View.GONE
    }

}
