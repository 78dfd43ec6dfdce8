/*
 * Fills the collapsed camera spinner with the name. It shows the arrow image only when there is
 * more than one camera.
 */
package app.camera.spinner

import android.view.View
import app.ui.binding2.VideoPlayerSpinnerBinding

class CameraSelectionViewHolder(private val viewBinding: VideoPlayerSpinnerBinding) {

    fun bindItem(itemText: String, count: Int) {
        viewBinding.content.text = itemText
        // GONE, unlike INVISIBLE, frees the image's space when only one camera exists.
        viewBinding.image.visibility = if (count > 1) View.VISIBLE else View.GONE
    }
}
