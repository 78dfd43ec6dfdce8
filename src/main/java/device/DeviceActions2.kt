/*
 * Declares a device-by-id request on top of the DeviceRequester contract.
 */
package device

import videosettings2.DeviceRequester

interface DeviceActions2 : DeviceRequester {
    fun requestDevice(deviceId: Int)
}
