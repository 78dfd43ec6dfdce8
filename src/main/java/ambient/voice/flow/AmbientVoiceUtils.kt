/*
 * Microphone permission helpers and a repeating coroutine ticker, in a subclass of AmbientUtils.
 * The permission request goes through ActivityCompat, and the ticker launches into the caller's
 * scope and returns its Job.
 */
package ambient.voice.flow

import android.Manifest
import android.app.Activity
import ambient2.AmbientUtils
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AmbientVoiceUtils: AmbientUtils() {

    fun requestMicrophonePermission(activity: Activity) {
        // The user's answer reaches the activity's onRequestPermissionsResult with request code
        // 30.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 30)
    }

    fun hasMicrophonePermission(activity: Activity): Boolean {
        val hasPermission: Boolean =
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        return hasPermission
    }

    // Calls onTick repeatedly, waiting delayInMillis between calls, until the scope is cancelled.
    fun startTickerCoroutine(coroutineScope: CoroutineScope, delayInMillis: Long = 1000, onTick: () -> Unit) =
        coroutineScope.launch {
            while (isActive) {
                // onTick runs once at once and then after each wait; cancelling the returned Job
                // or the scope ends the loop at the next delay.
                onTick.invoke()
                delay(delayInMillis)
            }
        }

    companion object
}
