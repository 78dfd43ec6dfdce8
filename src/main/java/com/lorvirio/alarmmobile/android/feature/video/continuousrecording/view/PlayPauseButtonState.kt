/*
 * Pairs each play/pause look with its icon drawable and the string id used for its content
 * description. The Play and Pause singletons carry these values.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.R

/**
 The state of a play/pause button which determines how it's displayed.
 */
sealed class PlayPauseButtonState(
    @DrawableRes val imageResourceId: Int,
    @StringRes val contentDescriptionStringId: Int,
) {
    /**
     * update uses this for the idle, paused, stopped and end-of-recording states.
     */
    object Play : PlayPauseButtonState(
        imageResourceId = R.drawable.icn_play,
        contentDescriptionStringId = R.string.play_button_content_description,
    )

    object Pause : PlayPauseButtonState(
        imageResourceId = R.drawable.icn_pause,
        contentDescriptionStringId = R.string.pause_button_content_description,
    )
}
