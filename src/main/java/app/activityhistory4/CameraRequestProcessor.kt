/*
 * Turns the two calls of CameraRequestListener into web requests: each call builds one request
 * object from its arguments and hands it to the inherited sendRequest. canHandle answers true only
 * for those two request classes, matched by canonical class name.
 */
package app.activityhistory4

import activityhistory.GetPrimaryAssociatedVideoDeviceIdRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.camera.webservice.GetContinuousCamerasRequest

class CameraRequestProcessor(application: AlarmAppContract, requestProcessor: RequestClient,
                             listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), CameraRequestListener {

    override fun requestCameraList(customerId: Int, shouldSkipCache: Boolean) {
        // shouldSkipCache goes straight into the request; this class keeps no cache of its own.
        sendRequest(GetContinuousCamerasRequest(customerId, shouldSkipCache))
    }

    override fun requestDeviceInfo(customerId: Int, deviceId: Int) {
        sendRequest(GetPrimaryAssociatedVideoDeviceIdRequest(customerId, deviceId))
    }

    //-------------------------------------------------------------
    // Helpers - Limit exposure to minimum number of possible requests
    //-------------------------------------------------------------

    override fun canHandle(requestClass: String) =
            requestClass in allowedRequestClasses

    /**
     * Holds canonical names, so a name checked in canHandle matches only if it was taken from the
     * same class's canonicalName.
     */
    private val allowedRequestClasses =
            listOf(
                    GetPrimaryAssociatedVideoDeviceIdRequest::class.java.canonicalName,
                    GetContinuousCamerasRequest::class.java.canonicalName
            )
}
