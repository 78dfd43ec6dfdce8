/*
 * Fire-and-forget requests for the device list, authorized camera models and supported models.
 */
package app.camera.actions

import app.controller.ViewCallbacks

interface CameraModelsClient : ViewCallbacks {

    fun sendGetDeviceListRequest()

    fun sendGetAuthorizedCameraModelsRequest(videoTypes: List<Int> = emptyList(), modelName: String = "")

    fun sendGetSupportedModelsRequest()
}
