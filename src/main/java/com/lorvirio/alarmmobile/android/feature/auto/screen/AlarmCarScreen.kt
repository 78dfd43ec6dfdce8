package com.lorvirio.alarmmobile.android.feature.auto.screen

/**
 * A car screen as its presenter drives it: redraw its template, or tell the driver that a request
 * failed.
 */
interface AlarmCarScreen {
    fun invalidateScreen()

    fun showNoConnectionMessage()
}
