/*
 * Extension helpers on the camera buttons binding: one builds the two-way audio view from the
 * binding's mute icon and context, and two switch parts of the overlay on or off.
 */
@file:JvmName("CameraOverlayBindingExtensionsKt")

package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.view.View
import com.lorvirio.alarmmobile.android.databinding.CameraButtonsBinding
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import com.lorvirio.alarmmobile.android.util.animateFadeIn
import com.lorvirio.alarmmobile.android.util.animateFadeOut
import com.lorvirio.alarmmobile.android.view.TwoWayAudioView
import com.lorvirio.alarmmobile.android.view.TwoWayAudioViewImpl

/**
 * A new view object is built on each call, so the caller keeps the returned instance.
 */
internal fun CameraButtonsBinding.initTWA(
    listener: TwoWayAudioView.TwoWayAudioViewEventListener,
    button: PushTalkImageButton?
): TwoWayAudioViewImpl = TwoWayAudioViewImpl(
    listener,
    button,
    videoTwaMuteButtonIcon,
    root.context,
)

internal fun CameraButtonsBinding.showHideBottomOverlay(isShown: Boolean) {
    // Fades the bottom controls container rather than setting its visibility directly.
    when (isShown) {
        true -> bottomCameraControlsContainer.animateFadeIn()
        false -> bottomCameraControlsContainer.animateFadeOut()
    }
}

/**
 * The indicator shows while muted; GONE also drops it from the layout.
 */
internal fun CameraButtonsBinding.showHideMicIndicator(isMuted: Boolean) {
    videoTwaMicIndicator.visibility = when (isMuted) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}
