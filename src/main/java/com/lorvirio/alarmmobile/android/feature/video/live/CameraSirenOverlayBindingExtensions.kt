/*
 * Binding helpers that show or hide the camera siren overlay and icon independently and drive a
 * pulsing fade on the overlay container.
 */
package com.lorvirio.alarmmobile.android.feature.video.live

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import com.lorvirio.alarmmobile.android.databinding.CameraSirenOverlayBinding

fun CameraSirenOverlayBinding.updateOverlayState(
    isOverlayVisible: Boolean,
    isSirenVisible: Boolean
) {
    containerCameraSirenOverlay.visibility = if (isOverlayVisible) View.VISIBLE else View.GONE
    if (isOverlayVisible) {
        // The pulse starts only when no animation is set, so later visible updates keep it
        // running.
        if (containerCameraSirenOverlay.animation == null) {
            containerCameraSirenOverlay.startAnimation(createSirenOverlayAnimation())
        }
    } else {
        // Clearing here leaves the container's animation null, so the next visible update starts a
        // fresh pulse.
        containerCameraSirenOverlay.clearAnimation()
    }
    ivCameraSiren.visibility = if (isSirenVisible) View.VISIBLE else View.GONE
}

fun CameraSirenOverlayBinding.clearAnimation() {
    containerCameraSirenOverlay.clearAnimation()
}

private fun createSirenOverlayAnimation(): Animation =
    AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        // Each fade lasts 700 ms, and with REVERSE a full in-and-out pulse takes 1400 ms. It
        // repeats until cleared.
        duration = 700
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }
