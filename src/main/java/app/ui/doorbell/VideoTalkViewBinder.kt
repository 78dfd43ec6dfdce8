/*
 * Extension helpers on the camera controls binding for push-to-talk. One builds a
 * PushTalkController wired to the binding's mute icon and context. The others show or hide the
 * bottom controls and the mic indicator.
 */
package app.ui.doorbell

import android.view.View
import app.ui.binding2.CameraControlsBinding
import app.util2.ViewAnimator2
import com.lorvirio.alarmmobile.android.view.DeviceCardCallbacks
import com.lorvirio.alarmmobile.android.view.PushTalkController
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar

/**
 * The talk button and the progress bar may be null and are passed through as given.
 */
fun CameraControlsBinding.createTalkController(
    listener: DeviceCardCallbacks.DeviceCardCallbacksListener,
    talkButton: PushTalkImageButton?,
    talkProgressBar: BrandedProgressBar?
): PushTalkController = PushTalkController(
    listener,
    talkButton,
    talkProgressBar,
    videoTwaMuteButtonIcon,
    root.context
)

fun CameraControlsBinding.setCallControlsVisible(shouldShow: Boolean) {
    if (shouldShow) {
        // The container is shown and hidden through ViewAnimator2, while the mic indicator below
        // only has its visibility switched.
        ViewAnimator2.show(bottomCameraControlsContainer)
    } else {
        ViewAnimator2.hide(bottomCameraControlsContainer)
    }
}

fun CameraControlsBinding.setMicIndicatorVisible(shouldShow: Boolean) {
    videoTwaMicIndicator.visibility = if (shouldShow) View.VISIBLE else View.GONE
}
