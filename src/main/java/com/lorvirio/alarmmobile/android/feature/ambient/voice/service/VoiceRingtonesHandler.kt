/*
 * Rings with the default ringtone and a looping vibration, and stops both. The ringtone, vibrator
 * and utils are obtained once from the injector when the handler is built. playRinging calls
 * stopRingtones first, so an earlier ring and vibration are cleared before a new one starts.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import android.content.Context
import android.media.Ringtone
import android.os.VibrationEffect
import android.os.Vibrator

import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceUtils

class VoiceRingtonesHandler(
    private val context: Context,
    injectorUtils: AmbientVoiceInjectorUtils = AmbientVoiceInjectorUtils()
) {
    private val utils: AmbientVoiceUtils = injectorUtils.provideVoiceUtils()
    private val defaultRingtone: Ringtone = injectorUtils.provideDefaultRingtone(context)
    private val defaultVibrator: Vibrator = injectorUtils.provideDefaultVibrator(context)

    fun playRinging() {
        stopRingtones()
        defaultRingtone.play()
        startVibrating()
    }

    fun stopRingtones() {
        if (defaultRingtone.isPlaying) {
            defaultRingtone.stop()
        }
        // The vibrator is cancelled even when the ringtone was not playing, so a leftover
        // vibration also stops.
        defaultVibrator.cancel()
    }

    private fun startVibrating() {
        // Picks the VibrationEffect API on Android O and later and the deprecated pattern call on
        // older releases; in both, repeat index 0 loops the whole pattern until cancel is called.
        if (utils.isAtLeastAndroidO()) {
            defaultVibrator.vibrate(
                VibrationEffect.createWaveform(
                    VIBRATION_PATTERN,
                    0
                )
            )
        } else {
            @Suppress("DEPRECATION")
            defaultVibrator.vibrate(
                VIBRATION_PATTERN,
                0
            )
        }
    }

    companion object {
        /**
         * In Android vibration patterns the first value is a delay: wait 500 ms, vibrate 300 ms,
         * then repeat from the start.
         */
        private val VIBRATION_PATTERN = longArrayOf(500, 300)
    }
}
