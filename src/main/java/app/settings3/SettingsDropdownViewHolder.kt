/*
 * Fills a dropdown row's text and icon, and hides the divider under the last row.
 */
package app.settings3

import android.view.View
import app.ui.binding2.VideoPlayerSpinnerDropdownSettingsBinding

class SettingsDropdownViewHolder(private val binding: VideoPlayerSpinnerDropdownSettingsBinding) {

    fun bind(itemText: String, itemIconResource: Int, position: Int, count: Int) {

        with(binding) {
            content.text = itemText
            icon.setBackgroundResource(itemIconResource)
            // With count 3, only position 2 hides it; INVISIBLE keeps the divider's space.
            bottomDivider.visibility = if (position == count - 1) View.INVISIBLE else View.VISIBLE
        }

    }

}
