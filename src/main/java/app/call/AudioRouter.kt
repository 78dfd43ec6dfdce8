/*
 * Wraps the system AudioManager to switch the speakerphone on or off and to put audio into
 * MODE_IN_COMMUNICATION, which it skips with a warning when that mode is already set.
 */
package app.call

import android.content.Context
import android.media.AudioManager
import app.auth2.Logger2

/**
 * Allows to switch to the speakerphone.
 */
class AudioRouter(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


    /**
     * Allows to enable speaker or switch it back
     */
    fun setSpeakerphoneOn(enabled: Boolean) {
        audioManager.isSpeakerphoneOn = enabled
    }

    fun setCommunicationMode() {
        // Checking first means an already-set mode is only logged, never assigned again.
        if (audioManager.mode == AudioManager.MODE_IN_COMMUNICATION) {
            Logger2.logWarning("AudioSwitch", "Already in MODE_IN_COMMUNICATION, skipping...")
        } else {
            Logger2.logDebug("AudioSwitch", "Mode: MODE_IN_COMMUNICATION")
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    companion object AudioRouterCompanion
}
