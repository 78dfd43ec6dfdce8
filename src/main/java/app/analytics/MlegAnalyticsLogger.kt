package app.analytics

import logging2.AppLogger

/**
 * Analytics of the multi-level enterprise group menu: a tap on a unit aligned with its group, or
 * on a group aligned with its parent. Stand-in: the analytics event names are given by no file,
 * so no event is sent; the tap is only written to the log.
 */
class MlegAnalyticsLogger {

    fun logAlignedUnitClicked() {
        AppLogger.logInfo2("MlegAnalyticsLogger: aligned unit clicked (no analytics event is sent)")
    }

    fun logParentAlignedUnitClicked() {
        AppLogger.logInfo2("MlegAnalyticsLogger: parent aligned unit clicked (no analytics event is sent)")
    }
}
