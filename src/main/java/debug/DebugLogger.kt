package debug

import android.util.Log

/**
 * Writes raw request and response text to the debug log; callers call it only in debug builds.
 */
object DebugLogger {
    private const val TAG = "DebugLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
