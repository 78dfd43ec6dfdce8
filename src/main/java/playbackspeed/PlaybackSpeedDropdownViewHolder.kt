/*
 * Fills one dropdown row. The check image shows only on the selected row, and the bottom divider
 * is hidden on the last row, so with count 4 only position 3 lacks it. Hidden views stay
 * INVISIBLE, so row height does not change.
 */
package playbackspeed

import android.view.View
import app.ui.binding2.VideoPlayerSpinnerDropdownBinding

class PlaybackSpeedDropdownViewHolder(
    private val viewBinding: VideoPlayerSpinnerDropdownBinding,
) {
    fun bind(
        itemText: String,
        position: Int,
        selectedIndex: Int,
        count: Int,
    ) {
        viewBinding.content.text = itemText
        viewBinding.selectedImage.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        viewBinding.bottomDivider.visibility = if (position != count - 1) View.VISIBLE else View.INVISIBLE
    }
}
