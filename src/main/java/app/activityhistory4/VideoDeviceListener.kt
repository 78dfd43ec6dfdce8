package app.activityhistory4

import app.controller.ViewCallbacks

/**
 * Listener for video device updates.
 */
interface VideoDeviceListener : ViewCallbacks {
    /**
     * Both device ids are passed, together with the customer they belong to.
     */
    fun onVideoDeviceUpdated(customerId: Int, deviceId: Int, videoDeviceId: Int)
}
