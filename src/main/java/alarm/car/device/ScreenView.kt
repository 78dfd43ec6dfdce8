package alarm.car.device

import androidx.car.app.Screen

/**
 * A car screen as its presenter drives it: redraw, report a failed request, and the screen stack
 * it sits in.
 */
interface ScreenView {
    val topScreen: Screen?

    fun refresh()

    fun showError()

    fun popScreen()
}
