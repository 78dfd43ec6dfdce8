package app.logging

/**
 * Backend for Logger2: isDebug gates debug output there, and isLoggable is passed through to
 * callers.
 */
interface ClientLogger {
    fun isDebug(): Boolean

    fun isLoggable(): Boolean

    fun debug(message: String)
    fun error(t: Throwable?, message: String)
    fun warn(message: String)
    fun warn(t: Throwable?, message: String)
}
