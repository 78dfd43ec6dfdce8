/*
 * Lets switch rows read and write whether each device category is enabled.
 */
package app.devicesettings.ui

import app.devicecontrol.DeviceControlCategory

interface AlarmRowDelegate {
    fun setDeviceEnabled(deviceType: DeviceControlCategory, enabled: Boolean)

    fun isDeviceEnabled(deviceType: DeviceControlCategory): Boolean
}
