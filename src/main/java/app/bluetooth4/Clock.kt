/*
 * Gives SystemClock.elapsedRealtime, milliseconds since boot including sleep, as an instance call.
 */
package app.bluetooth4

import android.os.SystemClock

class Clock {
    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
