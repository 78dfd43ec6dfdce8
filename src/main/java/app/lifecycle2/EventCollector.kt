/*
 * Routes each Tag event to the callback supplied for its type, passing that event's payload field,
 * except Vibrate, which is handled here by buzzing the device.
 */
package app.lifecycle2

import android.content.Context
import android.os.VibrationEffect
import app.crypto2.VibrationHelper
import app.registry.Confirm
import app.registry.Dismiss
import app.registry.FinishOnboarding
import app.registry.Navigate
import app.registry.OpenBrowser
import app.registry.StartPairing
import app.registry.Tag
import app.registry.Vibrate

class EventCollector(
    private val onStartPairing: (Any?) -> Unit,
    private val onFinishOnboarding: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val onOpenBrowser: (Any?) -> Unit,
    private val onConfirm: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val context: Context
) {

    fun Collect(event: Tag) {
        // Confirm always passes null and Dismiss takes no argument, so neither forwards any data
        // from the event.
        when (event) {
            is StartPairing -> onStartPairing(event.data)

            is FinishOnboarding -> onFinishOnboarding(event.extra)

            is Navigate -> onNavigate(event.route)

            is OpenBrowser -> onOpenBrowser(event.url)

            is Confirm -> onConfirm(null)

            is Dismiss -> onDismiss()

            is Vibrate -> {
                val vibrator = VibrationHelper.getVibrator(context)
                // Plays one 500 ms vibration at the device's default amplitude; when the helper
                // returns no vibrator, the event is dropped without error.
                vibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }
}
