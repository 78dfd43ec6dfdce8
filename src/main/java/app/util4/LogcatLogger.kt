/*
 * Forwards Logger3 calls to Logger2, with debug sent to the verbose method and warn logged through
 * the error-with-throwable method.
 */
package app.util4

class LogcatLogger : Logger3 {
    override fun verbose(message: String) {
        Logger2.logVerbose(message)
    }

    override fun debug(message: String) {
        Logger2.logVerbose(message)
    }

    override fun info(message: String) {
        Logger2.logInfo(message)
    }

    override fun warn(throwable: Throwable, message: String) {
        Logger2.logErrorThrowable(throwable, message)
    }
}
