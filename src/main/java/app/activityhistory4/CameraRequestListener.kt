/*
 * Declares the view-side calls for fetching one device's info and the camera list.
 */
package app.activityhistory4

import app.controller.ViewCallbacks

interface CameraRequestListener : ViewCallbacks {
    fun requestDeviceInfo(customerId: Int, deviceId: Int)
    fun requestCameraList(customerId: Int, shouldSkipCache: Boolean)
}
