/*
 * Sends the request that links a device to a video device whenever the listener reports a new
 * pairing. canHandle accepts only that one request class.
 */
package app.activityhistory4

import android.os.Bundle
import activityhistory.AssociateDeviceWithVideoDeviceRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

class CameraSelectionProcessor(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
        BaseController(application, requestProcessor, listener), VideoDeviceListener {

    override fun onVideoDeviceUpdated(customerId:Int, deviceId:Int, videoDeviceId:Int) {
        // The bundle travels with the request and carries the chosen video device id under
        // SELECTED_CAMERA_IDENTIFIER, so the picked camera is known beside the request without
        // reading the request itself.
        sendRequestWithBundle(AssociateDeviceWithVideoDeviceRequest(customerId, deviceId, videoDeviceId), Bundle().apply {
            putInt("SELECTED_CAMERA_IDENTIFIER", videoDeviceId)
        })
    }

    //-------------------------------------------------------------
    // Helpers - Limit exposure to minimum number of possible requests
    //-------------------------------------------------------------

    override fun canHandle(requestClass: String) =
            requestClass in allowedRequestClasses

    private val allowedRequestClasses =
            listOf(
                    AssociateDeviceWithVideoDeviceRequest::class.java.canonicalName
            )
}
