/*
 * Fills a card with a title, a subtitle and an optional description. The description is shown when
 * the item has a resource id and set to GONE otherwise, so a recycled card never keeps an old
 * text.
 */
package app.obvilia

import android.view.View
import app.recycler2.SettingsItem
import app.ui.binding2.TitleSubtitleCardBinding

class DescriptionCardHolder(private val binding: TitleSubtitleCardBinding) :
    BaseCardHolder<SettingsItem.Simple>(binding.root, binding.root) {

    fun bind(item: SettingsItem.Simple) {
        binding.title.setText(item.titleResId)
        binding.subtitle.setText(item.subtitle)
        item.descriptionResId?.let {
            binding.description.visibility = View.VISIBLE
            binding.description.setText(it)
        } ?: kotlin.run {
            binding.description.visibility = View.GONE
        }
    }

}
