/*
 * Declares the dialog lifecycle and device-selection events an implementer receives; only the
 * selection event carries data.
 */
package caregiver.ui.helpers

interface DeviceDialogCallbacks {
    fun onDialogShown()
    fun onDialogConfirmed()
    fun onDeviceDialogSelected(deviceType: Int, dialogType: Int)
    fun onDialogDismissed()
    fun onDialogCancelled()
    fun onDialogRetried()
    fun onDialogClosed()
    fun onDialogReset()
}
