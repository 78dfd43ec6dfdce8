/*
 * Global logging entry point that forwards to a swappable ClientLogger. Logging calls and
 * setDelegate are synchronized on the object, while isLoggable reads the delegate without locking.
 */
package app.logging

object Logger2 {
    private var delegate: ClientLogger = DefaultClientLogger()

    private val isDebugEnabled: Boolean
        get() = delegate.isDebug()

    @Synchronized
    fun debug(message: String) {
        // Only debug output is filtered here; error and warn always reach the delegate.
        if (isDebugEnabled) {
            delegate.debug(message)
        }
    }

    @Synchronized
    fun error(t: Throwable?, message: String) {
        delegate.error(t, message)
    }

    val isLoggable: Boolean
        get() = delegate.isLoggable()

    @Synchronized
    fun setDelegate(libClientLogger: ClientLogger) {
        delegate = libClientLogger
    }

    @Synchronized
    fun warn(message: String) {
        delegate.warn(message)
    }

    @Synchronized
    fun warn(t: Throwable?, message: String) {
        delegate.warn(t, message)
    }
}
