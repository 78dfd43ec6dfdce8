/*
 * Sends two model lookups through the base controller with the current customer id, and claims
 * both request classes by canonical name.
 */
package app.camera.actions

import app.camera.request.CameraModelsRequest
import app.camera.request.IntegerListRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

/**
 * Unlike the other clients here, the application and listener may be null.
 */
class DraleRoModelsClientImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?
) : BaseController(application, requestProcessor, listener), DraleRoModelsClient {

    override fun sendGetCameraModelsByModel(modelName: String) {
        // Passes an empty video type list, so the model name is the only criterion given.
        super.sendRequest(CameraModelsRequest(DeviceStatus.currentCustomerId(), emptyList(), modelName))
    }

    override fun sendGetDeviceTypesRequest(videoDeviceTypes: List<Int>) {
        super.sendRequest(IntegerListRequest(DeviceStatus.currentCustomerId(), videoDeviceTypes))
    }

    override fun canHandle(requestClass: String): Boolean =
        requestClass == IntegerListRequest::class.java.canonicalName ||
                requestClass == CameraModelsRequest::class.java.canonicalName
}
