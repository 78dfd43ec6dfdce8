/*
 * Controls the camera siren overlay: updateSytaTor sets the container's visibility and blink
 * together and sets the siren icon's visibility on its own, while clearOverlay stops the blink and
 * leaves visibility unchanged.
 */
package app.camera.siren

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import com.lorvirio.alarmmobile.android.databinding.CameraSirenOverlayBinding

internal fun CameraSirenOverlayBinding.clearOverlay() {
    containerCameraSirenOverlay.clearAnimation()
}

/**
 * Fades alpha from 0 to 1 over 700 ms, then back, and loops until the container's animation is
 * cleared.
 */
private fun createBlinkAnimation(): Animation =
    AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        duration = 700
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

internal fun CameraSirenOverlayBinding.updateSytaTor(
    shouldShowOverlay: Boolean,
    shouldShowIcon: Boolean
) {
    containerCameraSirenOverlay.visibility = if (shouldShowOverlay) View.VISIBLE else View.GONE

    if (shouldShowOverlay) {
        // Each call builds a new animation, and startAnimation replaces any animation already
        // running on the container.
        val blinkAnimation = createBlinkAnimation()
        containerCameraSirenOverlay.startAnimation(blinkAnimation)
    } else {
        containerCameraSirenOverlay.clearAnimation()
    }
    ivCameraSiren.visibility = if (shouldShowIcon) View.VISIBLE else View.GONE
}
