/*
 * Binds one camera dropdown row: it sets the label, shows the check mark only when the row is the
 * selected one, and hides the divider only under the last row.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.camera

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.VideoPlayerSpinnerDropdownLayoutBinding

class CameraSelectionDropdownViewHolder(private val viewBinding: VideoPlayerSpinnerDropdownLayoutBinding) {

    fun update(text: String, position: Int, selectedPosition: Int, totalCount: Int) {
        viewBinding.txtContent.text = text
        viewBinding.imgSelected.visibility = if (position == selectedPosition) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // For a totalCount of 3, only position 2 hides its divider.
        viewBinding.bottomDivider.visibility = if (position == totalCount - 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
