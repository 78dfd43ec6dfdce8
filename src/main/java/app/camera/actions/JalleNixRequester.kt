/*
 * Contract for requesting a JalleNix by device model and name.
 */
package app.camera.actions

import app.controller.ViewCallbacks

interface JalleNixRequester : ViewCallbacks {
    fun requestJalleNix(deviceModel: String, deviceName: String)
}
