/*
 * Fills one camera dropdown row: sets its text, shows the check image only on the selected row,
 * and hides the divider under the last row.
 */
package app.camera.spinner

import android.view.View
import app.ui.binding2.VideoPlayerSpinnerDropdownBinding

class CameraSelectionDropdownViewHolder(private val viewBinding: VideoPlayerSpinnerDropdownBinding) {
    fun bindItem(itemText: String, position: Int, selectedIndex: Int, count: Int) {
        viewBinding.content.text = itemText
        viewBinding.selectedImage.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        // With count 3, rows 0 and 1 show the divider and row 2 does not.
        viewBinding.bottomDivider.visibility = if (position != count - 1) View.VISIBLE else View.INVISIBLE
    }
}
