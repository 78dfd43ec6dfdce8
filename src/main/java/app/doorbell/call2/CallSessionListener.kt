/*
 * Activation and deactivation callbacks, implemented by BrireVoPresenter2 as its auth listener.
 */
package app.doorbell.call2

interface CallSessionListener {
    fun onActivate()
    fun onDeactivate()
}
