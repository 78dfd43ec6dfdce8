package util

import logging2.AppLogger

/**
 * The app's log as the request and presenter classes call it; hands on to [AppLogger].
 */
object Logger {
    /** Text that may hold personal data: written only where the app's log allows it. */
    fun logInfoPii(message: String) {
        if (AppLogger.isAllowPii()) AppLogger.logInfo2(message)
    }

    fun logError(message: String) {
        AppLogger.logError(null, message)
    }
}
