/*
 * Receives in-call alerts, their dismissal, and a call exception flag.
 */
package app.call.alert

import ambient.voice.flow.CallAlert

interface InCallAlertListener {
    fun onInCallAlert(alertType: CallAlert, participantName: String = "")
    fun onAlertDismissed()
    fun onCallException(callException: Boolean)
}
