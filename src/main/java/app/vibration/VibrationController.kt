package app.vibration

import android.content.Context
import android.os.Vibrator

class VibrationController(
    context: Context,
    private val vibratorProvider: VibratorProvider = VibratorProvider(context)
) {

    // Lazily initialize the vibrator
    private val vibrator: Vibrator by lazy {
        vibratorProvider.getSystemVibrator()
    }


    /**
     * Vibrate with a one-shot effect
     * @param milliseconds Duration in milliseconds
     * @param amplitude Vibration strength from 1-255
     */
    fun vibrate2(milliseconds: Long, amplitude: Int) {

        // Check if the device supports amplitude control
        if (vibrator.hasAmplitudeControl()) {
            // Amplitude is only applied on hardware with amplitude control. Otherwise the legacy
            // call vibrates at fixed strength and ignores amplitude.
            vibrator.vibrate(vibratorProvider.createOneShotEffect(milliseconds, amplitude ))
        } else {
            // Fall back to simple vibration
            vibrator.vibrate(milliseconds)
        }

    }
}
