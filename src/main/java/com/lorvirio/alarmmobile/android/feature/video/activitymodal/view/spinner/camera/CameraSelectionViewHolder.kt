package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.camera

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.VideoPlayerSpinnerLayoutBinding

/**
 * The closed camera spinner: the selected camera's name, with the dropdown arrow shown only when
 * there is another camera to pick.
 */
class CameraSelectionViewHolder(private val viewBinding: VideoPlayerSpinnerLayoutBinding) {

    fun update(text: String, totalCount: Int) {
        viewBinding.txtContent.text = text
        viewBinding.imgSelect.visibility = if (totalCount > 1) View.VISIBLE else View.INVISIBLE
    }
}
