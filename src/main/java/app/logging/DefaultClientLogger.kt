/*
 * Fallback logger that drops every message and reports both debug and logging as off. Logger2 uses
 * it until setDelegate installs another.
 */
package app.logging

class DefaultClientLogger : ClientLogger {
    private val loggable = false
    private val debugEnabled = false

    override fun isDebug(): Boolean = debugEnabled

    override fun isLoggable(): Boolean = loggable

    override fun debug(message: String) = Unit

    override fun error(t: Throwable?, message: String) = Unit

    override fun warn(message: String) = Unit

    override fun warn(t: Throwable?, message: String) = Unit
}
