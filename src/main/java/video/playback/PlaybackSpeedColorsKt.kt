/*
 * Picks speed label styling: speeds above 1 get the with-background text color and a white button
 * drawable, while 1 and below get plain text on transparent.
 */
package video.playback

import app.resources2.ColorResources
import app.resources2.DrawableResources
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed

fun SupportedPlaybackSpeed.getSpeedTextColor(): Int = when (speed > 1) {
        true -> ColorResources.video_playback_speed_text_color_with_bg
        else -> ColorResources.video_playback_speed_text_color
    }

fun SupportedPlaybackSpeed.getSpeedBackgroundColor(): Int = when (speed > 1) {
        true -> DrawableResources.background_camera_button_white
        else -> ColorResources.transparent
    }
