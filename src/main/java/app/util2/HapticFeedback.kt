/*
 * Gives a short 50 ms vibration, but only when the system haptic feedback setting is on.
 */
package app.util2

import android.content.Context
import android.os.Vibrator
import android.provider.Settings

class HapticFeedback(context: Context) {
    private val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    /**
     * Read once when the object is built, and defaults to enabled when the setting is missing, so
     * later changes to the setting are not seen.
     */
    private val hapticEnabled: Boolean = Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0

    fun vibrate() {
        if (hapticEnabled) {
            vibrator?.vibrate(50L)
        }
    }
}
