/*
 * Guard that throws IllegalStateException when called off the Android main thread, found by
 * comparing the current Looper with the main one.
 */
package app.threading

import android.os.Looper

internal object MainThreadCheck {
    fun checkMainThread() {
        if (!isMainThread) {
            throw IllegalStateException("You must call this method on the main thread.")
        }
    }

    private val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()
}
