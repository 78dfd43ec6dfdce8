/*
 * Receives dismissal and device-name change events; the new name may be null.
 */
package app.devicename

interface DeviceNameView2
{
    fun onDismiss()
    fun onDeviceNameChanged(deviceName: String?)
}
