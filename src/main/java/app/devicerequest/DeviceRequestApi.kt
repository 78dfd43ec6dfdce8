package app.devicerequest

import videosettings2.DeviceRequester

/**
 * Adds a request by device id on top of DeviceRequester.
 */
interface DeviceRequestApi : DeviceRequester {

    /**
     * @param deviceId the id of the device whose data is requested
     */
    fun requestDevice(deviceId: Int)
}
