package audio

import app.audio.helpers.AudioUiHelper
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Picks the audio screen that the menu's audio entry opens: playback when a controller has zones
 * and no provisioning is required, otherwise provisioning.
 */
object AudioFragmentSelector {
    @JvmStatic
    fun getAudioFragmentToLaunch(alarmApplication: AlarmAppContract): AlarmFragment =
        AudioUiHelper.createAudioFragment(alarmApplication)
}
