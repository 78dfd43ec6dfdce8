/*
 * Binds a read-only row that shows the item's description text and has no click handling.
 */
package app.ui.bottomgroup

import app.devicesettings.items.BottomGroupItem
import app.ui.binding2.InformativeBottomItemBinding

class TextItemViewHolder (private val binding: InformativeBottomItemBinding): BottomGroupViewHolder(binding.root) {
    override fun bind(bottomGroupItem: BottomGroupItem) {
        binding.informativeText.text = bottomGroupItem.description
    }
}
