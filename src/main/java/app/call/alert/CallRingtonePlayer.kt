/*
 * Plays the ringtone and a repeating vibration while a call rings, and holds transient audio focus
 * for that time. startRinging stops any earlier ringing, requests focus, then starts sound and
 * vibration. stopRinging undoes all three, and a transient focus loss calls it as well. The
 * ringtone, vibrator and audio manager are taken from the provider module once, at construction.
 */
package app.call.alert

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.os.VibrationEffect
import android.os.Vibrator
import ambient.voice.flow.AppProvidersModule
import app.util4.Logger2

class CallRingtonePlayer(
  private val context: Context,
  private val injectorUtils: AppProvidersModule = AppProvidersModule()
) : AudioManager.OnAudioFocusChangeListener {

  /**
   * Stopping first ends any previous ringing and abandons its focus request before a new request
   * replaces it.
   */
  fun startRinging() {
    stopRinging()
    focusRequest = buildFocusRequest(this)
    focusRequest?.let {
      // The result, which may be a delayed grant, is only logged; the ringtone plays whatever it
      // is.
      val result = audioManager.requestAudioFocus(it)
      Logger2.logVerbose("onAudioFocusRequest: $result")
    }
    ringtone.play()
    // Waveform timings start with an off span, so this waits 500 ms and then vibrates for 300 ms.
    // Repeat index 0 loops the pattern from the start until vibrator.cancel().
    vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0))
  }

  fun stopRinging() {
    if (ringtone.isPlaying) {
      ringtone.stop()
    }
    vibrator.cancel()
    focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
  }

  override fun onAudioFocusChange(focusChange: Int) {
    Logger2.logVerbose("onAudioFocusChange: $focusChange")
    when (focusChange) {
      // Other focus changes are only logged. After a transient loss, ringing does not restart on
      // its own.
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> stopRinging()
    }
  }

  private val ringtone: Ringtone = injectorUtils.provideRingtone(context)

  private val vibrator: Vibrator = injectorUtils.provideVibrator(context)

  private val audioManager: AudioManager = injectorUtils.provideAudioManager(context)

  private var focusRequest: AudioFocusRequest? = null

  private fun buildFocusRequest(
    audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
  ): AudioFocusRequest {
    val audioAttributes =
      injectorUtils
        .provideAudioAttributesBuilder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        .build()
    val focusRequest =
      injectorUtils.provideAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        .setAudioAttributes(audioAttributes)
        .setAcceptsDelayedFocusGain(true)
        .setOnAudioFocusChangeListener(audioFocusChangeListener)
        .build()
    return focusRequest
  }

  companion object {
    private val VIBRATION_PATTERN = longArrayOf(500, 300)
  }
}
