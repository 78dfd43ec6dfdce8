/*
 * Builds an audio focus request for short-lived voice call speech, and registers the caller's
 * listener so that it hears about focus changes.
 */
package app.audio.routing

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Builds the [AudioFocusRequest] used for voice communication audio.
 */
class AudioFocusRequester {

    @SuppressLint("NewApi")
    fun createFocusRequest(audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener): AudioFocusRequest {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        // Transient gain asks for focus only for a while. Accepting delayed gain lets the system
        // grant focus later, and that later grant arrives through the listener, so the listener
        // set below is required.
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(audioAttributes)
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .build()
    }
}
