package app.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibratorProvider(private val context: Context) {

    /**
     * Get the system vibrator, handling API level differences
     */
    @Suppress("DEPRECATION")
    fun getSystemVibrator(): Vibrator {
        // From API 31 (S) the vibrator comes from VibratorManager. Older releases use the
        // deprecated VIBRATOR_SERVICE, which is why deprecation warnings are suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Create a one-shot vibration effect
     * @param durationMs Duration of vibration in milliseconds
     * @param amplitude Vibration strength from 1-255 (or VibrationEffect.DEFAULT_AMPLITUDE)
     */
    fun createOneShotEffect(durationMs: Long, amplitude: Int): VibrationEffect {
        // createOneShot rejects a non-positive duration, or an amplitude outside 1-255 other than
        // DEFAULT_AMPLITUDE, with IllegalArgumentException.
        return VibrationEffect.createOneShot(durationMs, amplitude)
    }
}
