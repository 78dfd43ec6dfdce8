/*
 * Holds the selected playback speed and the supported speeds, cycles to the next speed with
 * wrap-around, and chooses button colours from the selection. The property-less states start with
 * no selection and an empty list.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeedV2

sealed class PlaybackSpeedState(
    private var selectedSpeed: SupportedPlaybackSpeedV2? = null,
    private val supportedSpeeds: List<SupportedPlaybackSpeedV2> = emptyList()
) {
    class PlaybackSpeedWithProperties(
        selectedSpeed: SupportedPlaybackSpeedV2,
        supportedSpeeds: List<SupportedPlaybackSpeedV2>
    ) : PlaybackSpeedState(selectedSpeed, supportedSpeeds)

    class PlaybackSpeedNoProperties : PlaybackSpeedState()
    object PlaybackSpeedAwaitingNoProperties : PlaybackSpeedState()

    /**
     * With three speeds and the third selected, (2 + 1) % 3 gives 0, wrapping to the first. A
     * selection missing from the list gives index -1, so the first speed is returned. An empty
     * list throws ArithmeticException from the modulo by zero.
     */
    fun getNextPlaybackSpeed(): SupportedPlaybackSpeedV2 =
        supportedSpeeds[(supportedSpeeds.indexOf(selectedSpeed) + 1) % supportedSpeeds.size]

    /**
     * The value is not checked against supportedSpeeds; a missing one makes the next call restart
     * from the first speed.
     */
    fun updatePlaybackSpeed(newSpeed: SupportedPlaybackSpeedV2) {
        selectedSpeed = newSpeed
    }

    /**
     * The elvis binds tighter than the comparison, so a null selection counts as 0; only speeds
     * above 1 get the white background.
     */
    fun getBtnBgColourForSelectedSpeed(): Int =
        if (selectedSpeed?.speed ?: 0 > 1) R.drawable.background_camera_button_white else android.R.color.transparent

    fun getBtnTextColourForSelectedSpeed(): Int =
        if (selectedSpeed?.speed ?: 0 > 1) R.color.video_playback_speed_text_color_with_bg else R.color.video_playback_speed_text_color
}
