/*
 * Presses the system button through its click listener, then tells the callbacks which device
 * dialog was chosen.
 */
package caregiver.ui.helpers

import com.lorvirio.alarmmobile.android.view.ToggleableFab

fun DeviceDialogCallbacks.clickFabAndNotify(deviceType: Int, dialogType: Int, systemButton: ToggleableFab) {
    systemButton.callOnClick()
    onDeviceDialogSelected(deviceType, dialogType)
}
