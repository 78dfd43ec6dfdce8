/*
 * Requests camera models by model name, and device types for the given video types.
 */
package app.camera.actions

import app.controller.ViewCallbacks

interface DraleRoModelsClient : ViewCallbacks {
    fun sendGetCameraModelsByModel(modelName: String)

    fun sendGetDeviceTypesRequest(videoDeviceTypes: List<Int>)
}
