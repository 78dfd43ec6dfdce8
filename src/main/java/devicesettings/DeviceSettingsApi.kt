package devicesettings

import app.controller.ViewCallbacks

/**
 * Defines the device-settings actions a view can call, on top of ViewCallbacks: renaming a
 * customer's device and setting its description.
 */
interface DeviceSettingsApi : ViewCallbacks {
    fun updateDeviceName(customerId: Int, newDeviceName: String, updateGeoName: Boolean)
    fun updateDeviceDescription(customerId: Int, deviceDescription: String)
}
