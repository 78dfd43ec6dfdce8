/*
 * Callback fired by StateChangeReceiver when NFC, Bluetooth or location state changes.
 */
package app.devicestatus

internal interface StateListener {
    fun onStateChanged()
}
