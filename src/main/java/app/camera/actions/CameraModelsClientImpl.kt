/*
 * Sends three camera-related requests through the base controller's sendRequest, each built with
 * the current customer id, and none of them returns a value. canHandle claims exactly the three
 * request classes these methods send, matched by canonical name.
 */
package app.camera.actions

import app.camera.request.AuthorizedDeviceModelsRequest
import app.camera.request.CameraModelsRequest
import app.camera.request.GetOnvifInstallationInfoRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

/**
 * Implementation of CameraModelsClient
 */
class CameraModelsClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(
    application,
    requestProcessor,
    listener
),
    CameraModelsClient {

    /**
     * Sends a GetOnvifInstallationInfoRequest for the current customer; no other filter is passed.
     */
    override fun sendGetDeviceListRequest() {
        super.sendRequest(GetOnvifInstallationInfoRequest(DeviceStatus.currentCustomerId()))
    }

    /**
     * The interface defaults (an empty list and an empty name) are filled in at the call site, so
     * both arguments always arrive here non-null.
     */
    override fun sendGetAuthorizedCameraModelsRequest(videoTypes: List<Int>, modelName: String) {
        super.sendRequest(CameraModelsRequest(DeviceStatus.currentCustomerId(), videoTypes, modelName))
    }

    override fun sendGetSupportedModelsRequest() {
        super.sendRequest(AuthorizedDeviceModelsRequest(DeviceStatus.currentCustomerId()))
    }

    /**
     * Keep this in step with the send methods above, because a request class left out here makes
     * canHandle return false for it.
     */
    override fun canHandle(requestClass: String): Boolean {
        return GetOnvifInstallationInfoRequest::class.java.canonicalName == requestClass ||
                CameraModelsRequest::class.java.canonicalName == requestClass ||
                AuthorizedDeviceModelsRequest::class.java.canonicalName == requestClass
    }
}
