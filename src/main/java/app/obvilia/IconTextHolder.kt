/*
 * Binds a history entry: a date-time text, a subtitle and an optional icon that is tinted when the
 * item gives a tint.
 */
package app.obvilia

import app.recycler2.SettingsItem
import app.ui.binding2.DateTimeCardBinding
import app.ui.tintDrawableFromResource

class IconTextHolder(private val binding: DateTimeCardBinding) :
    BaseCardHolder<SettingsItem.History>(binding.root, binding.root) {

    fun bind(item: SettingsItem.History) {
        binding.dateTime.setText(item.dateTime)

        val iconResId = item.iconResId
        if (iconResId != null) {
            binding.icon.setImageResource(iconResId)
            item.iconTint?.let {
                binding.icon.tintDrawableFromResource(it)
            }
        } else {
            // Clears the image so a recycled holder shows no icon left over from an earlier item.
            binding.icon.setImageDrawable(null)
        }

        binding.subtitle.setText(item.subtitle)
    }

}
