package analytics

import logging2.AppLogger

/**
 * Analytics of the temperature monitors card: the tap that collapses its sensor list again. The
 * analytics event name is given by no file, so no event is sent; the tap is only written to the log.
 */
class AnalyticsLogger {

    fun logShowMoreClicked() {
        AppLogger.logInfo2("AnalyticsLogger: show more clicked (no analytics event is sent)")
    }
}
