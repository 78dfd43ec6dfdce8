package videosettings2

import app.controller.ViewCallbacks

/**
 * Each request returns nothing and takes the id of the device being queried.
 */
interface DeviceRequester : ViewCallbacks {

    /**
     * Request info about the given device.
     *
     * @param deviceId the id of the device
     */
    fun requestDeviceInfo(deviceId: Int)

    /**
     * Request signal strength for the given device.
     *
     * @param deviceId the id of the device
     */
    fun requestSignalStrength(deviceId: Int)

    /**
     * Request the status for the given device.
     *
     * @param deviceId the id of the device
     */
    fun requestDeviceStatus(deviceId: Int)

}
