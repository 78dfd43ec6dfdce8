package com.lorvirio.alarmmobile.android.feature.video.live.siren

import android.view.View
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CameraSirenViewBinding

/**
 * Attach a [SirenUiState] listener.
 *
 * @param onClick callback invoked with the current [SirenUiState] when the siren button is clicked
 */
fun CameraSirenViewBinding.attachSirenListener(onClick: (SirenUiState) -> Unit) {
    // The tag holds the last state drawn by updateSytaTor. Before any state is drawn the tag is
    // null, and the click reports Inactive. A tag of any other type makes this cast throw.
    containerCameraSiren.setOnClickListener { onClick(it.tag as SirenUiState? ?: SirenUiState.Inactive) }
}

/**
 * Update the [CameraSirenViewBinding] with the specified [SirenUiState].
 *
 * @param state The [SirenUiState] state to assign to the [CameraSirenViewBinding]
 */
fun CameraSirenViewBinding.updateSytaTor(state: SirenUiState) {
    // Enabled and Disabled change only the container's visibility. They leave the icon, progress
    // bar, text and background as last drawn.
    when (state) {
        is SirenUiState.Inactive -> showInactiveState()
        is SirenUiState.Active -> showActiveState(state.isCompact)
        is SirenUiState.PendingStart -> showPendingState(state.isCompact)
        is SirenUiState.PendingStop -> showPendingStop(state.isCompact)
        is SirenUiState.Disabled -> setContainerVisibility(false)
        is SirenUiState.Enabled -> setContainerVisibility(true)
    }

    // Enabled and Disabled are kept out of the tag. After the container is hidden and shown again,
    // a click still reports the last siren state.
    if (state != SirenUiState.Enabled && state != SirenUiState.Disabled) {
        containerCameraSiren.tag = state
    }
}

/**
 * Hide or show the camera siren container.
 *
 * @param visibility `true` to show it, or `false` to hide it.
 */
private fun CameraSirenViewBinding.setContainerVisibility(visibility: Boolean) {
    containerCameraSiren.visibility = if (visibility) View.VISIBLE else View.GONE
}

/**
 * Update the state of the [CameraSirenViewBinding] to [SirenUiState.Inactive].
 */
private fun CameraSirenViewBinding.showInactiveState() {
    ivCameraSiren.visibility = View.VISIBLE
    pbCameraSiren.visibility = View.GONE
    tvCameraSirenInfo.visibility = View.GONE

    tvCameraSirenInfo.setTextColor(ContextCompat.getColor(root.context, R.color.black))
    containerCameraSiren.background =
        ContextCompat.getDrawable(root.context, R.drawable.background_camera_button)
}

/**
 * Update the state of the [CameraSirenViewBinding] to [SirenUiState.PendingStart].
 */
private fun CameraSirenViewBinding.showPendingState(isCompact: Boolean) {
    ivCameraSiren.visibility = View.GONE
    pbCameraSiren.visibility = View.VISIBLE
    tvCameraSirenInfo.setText(R.string.live_video_siren_pending)
    // In compact mode the label is hidden, and only the progress bar shows the pending state.
    tvCameraSirenInfo.visibility = if (isCompact) View.GONE else View.VISIBLE
    tvCameraSirenInfo.setTextColor(ContextCompat.getColor(root.context, R.color.black))
    containerCameraSiren.background =
        ContextCompat.getDrawable(root.context, R.drawable.background_camera_button)
}

/**
 * Update the state of the [CameraSirenViewBinding] to [SirenUiState.Active].
 */
private fun CameraSirenViewBinding.showActiveState(isCompact: Boolean) {
    ivCameraSiren.visibility = View.VISIBLE
    pbCameraSiren.visibility = View.GONE
    tvCameraSirenInfo.setText(R.string.live_video_siren_active)
    tvCameraSirenInfo.visibility = if (isCompact) View.GONE else View.VISIBLE
    // Active and PendingStop use white text on the red background. Inactive and PendingStart use
    // black text on the default background.
    tvCameraSirenInfo.setTextColor(ContextCompat.getColor(root.context, R.color.white))
    containerCameraSiren.background =
        ContextCompat.getDrawable(root.context, R.drawable.background_siren_button_shape_red)
}

/**
 * Update the state of the [CameraSirenViewBinding] to [SirenUiState.PendingStop].
 */
private fun CameraSirenViewBinding.showPendingStop(isCompact: Boolean) {
    ivCameraSiren.visibility = View.GONE
    pbCameraSiren.visibility = View.VISIBLE
    tvCameraSirenInfo.setText(R.string.live_video_siren_pending_stop)
    tvCameraSirenInfo.visibility = if (isCompact) View.GONE else View.VISIBLE
    tvCameraSirenInfo.setTextColor(ContextCompat.getColor(root.context, R.color.white))
    containerCameraSiren.background =
        ContextCompat.getDrawable(root.context, R.drawable.background_siren_button_shape_red)
}
