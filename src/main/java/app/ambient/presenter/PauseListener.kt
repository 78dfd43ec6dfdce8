/*
 * Pause callbacks; LocationDashboardPresenter handles all three identically, ignoring the flag.
 */
package app.ambient.presenter

interface PauseListener {
    fun onPauseChanged(pause: Boolean)
    fun onPauseRequested(pause: Boolean)
    fun onPauseSynced(pause: Boolean)
}
