/*
 * Adapts the SDK Logger2 interface to android.util.Log: each logging method forwards its tag, text
 * and optional throwable straight to a Log priority. A mutable threshold is kept only for
 * isLoggable and setLogLevel.
 */
package auth.logging

import android.util.Log
import java.util.logging.Logger
import sdk.Logger2

class AndroidLogger(private val name: String, private var logLevel: Int) : Logger2 {
    /**
     * Gets the named java.util.logging logger and turns off parent handlers so its records do not
     * reach the root handlers.
     */
    private val logger = Logger.getLogger(name).apply {
        useParentHandlers = false
    }

    override fun verbose(tag: String, text: String) {
        Log.d(tag, text)
    }

    override fun debug(tag: String, text: String) {
        Log.d(tag, text)
    }

    override fun error(tag: String, text: String, throwable: Throwable?) {
        Log.e(tag, text, throwable)
    }

    override fun info(tag: String, text: String) {
        Log.i(tag, text)
    }

    override fun isLoggable(tag: String, level: Int): Boolean {
        // Lower numbers pass: with logLevel 3, levels 0 to 3 return true and level 4 returns
        // false.
        return level <= logLevel
    }

    override fun warn(tag: String, text: String, throwable: Throwable?) {
        Log.w(tag, text, throwable)
    }

    override fun fatal(tag: String, text: String, throwable: Throwable?) {
        Log.v(tag, text, throwable)
    }

    /**
     * Changes only what isLoggable reports; the Log calls here are not filtered by it.
     */
    override fun setLogLevel(logLevel: Int) {
        this.logLevel = logLevel
    }

    override fun trace(tag: String, text: String) {
        Log.i(tag, text)
    }

    override fun notice(tag: String, text: String) {
        Log.v(tag, text)
    }

    override fun logException(tag: String, text: String, throwable: Throwable) {
        Log.d(tag, text, throwable)
    }

    override fun logFailure(tag: String, text: String, throwable: Throwable) {
        Log.i(tag, text, throwable)
    }

    companion object
}
