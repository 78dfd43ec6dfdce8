/*
 * Defines the four mic button states as singletons, each fixing the action label, icon color,
 * background drawable and the pushed and loading flags that the button shows.
 */
package app.ui.doorbell

import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

sealed class MicButtonState(
        val micActionRes: Int, val micIconColor: Int,
        val micIconBackground: Int, val isPushed: Boolean, val isLoading: Boolean
) {
    /**
     * Looks the same as Connecting, but isPushed is false.
     */
    object ConnectingUnpushed : MicButtonState(
            StringResources.live_video_connecting, ColorResources.white,
            DrawableResources.background_doorbell_mic_mute, false, true
    )

    object HoldToTalk : MicButtonState(
            StringResources.hold_to_talk, ColorResources.green,
            DrawableResources.background_doorbell_mic_mute, false, false
    )

    object Connecting : MicButtonState(
            StringResources.live_video_connecting, ColorResources.white,
            DrawableResources.background_doorbell_mic_mute, true, true
    )

    /**
     * The only state that uses the talk background, and it is not loading.
     */
    object Talking : MicButtonState(
            StringResources.talking, ColorResources.white,
            DrawableResources.background_doorbell_talk, true, false
    )
}
