/*
 * Implements Logger2 on top of android.util.Log, sending debug, warn and error output only when
 * isLoggingEnabled was passed as true. That flag defaults to false, so a default instance drops
 * every message.
 */
package app.bluetooth4

import android.util.Log

class AndroidLogger(val isLoggingEnabled: Boolean = false) : Logger2 {

    /**
     * Example: the tag "Scan" is written to the system log as "AS/Scan".
     */
    private fun prefixTag(tag: String) = "AS/$tag"
    override fun debug(tag: String, message: String) {
        if (isLoggingEnabled) {
            Log.d(prefixTag(tag), message)
        }
    }

    override fun warn(tag: String, message: String) {
        if (isLoggingEnabled) {
            Log.w(prefixTag(tag), message)
        }
    }

    override fun error(tag: String, message: String, throwable: Throwable) {
        if (isLoggingEnabled) {
            Log.e(prefixTag(tag), message, throwable)
        }
    }

}
