/*
 * Fixed audio toggle appearances as singletons holding an icon, an optional description, a view
 * visibility, an alpha and a talkback flag; unlike the other button states it defines no
 * transition method.
 */
package video.controls

import android.view.View
import app.res.Drawables
import app.resources2.StringResources

/**
 * Represents the state of the Audio Toggle.
 */
sealed class SoundToggleState(
    val buttonIcon: Int = 0,
    val contentDescription: Int? = null,
    val buttonVisibility: Int = View.VISIBLE,
    val buttonAlpha: Float = 1f,
    val ignoreTalkbackActionDescription: Boolean = false
) {
    object MutedState : SoundToggleState(
        Drawables.icn_sound_mute,
        StringResources.tap_to_unmute
    )

    object UnmutedState : SoundToggleState(
        Drawables.icn_sound,
        StringResources.tap_to_mute
    )

    /**
     * Only the visibility changes, so the icon stays 0 and the description stays null.
     */
    object GoneSoundState : SoundToggleState(buttonVisibility = View.GONE)

    /**
     * Half alpha and the set talkback flag are what set it apart from the muted and unmuted
     * states.
     */
    object AudioDisabledState : SoundToggleState(
        Drawables.icn_sound_off,
        StringResources.accessibility_downstream_audio_disabled,
        buttonAlpha = 0.5f,
        ignoreTalkbackActionDescription = true
    )
}
