/*
 * Turns camera group events into web requests for the current customer: selecting a group sends an
 * update, and a group action sends a create request with the caller's bundle attached. canHandle
 * accepts only those two request classes by canonical name.
 */
package app.video.sellanor

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

class CameraGroupProcessor(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
        BaseController(application, requestProcessor, listener), CameraGroupActions {

    override fun onCameraGroupSelected(cameraGroup: CameraGroupItem) {
        // The customer id is read from DeviceStatus at call time, not taken from the group.
        sendRequest(UpdateCameraGroupRequest(DeviceStatus.currentCustomerId(), cameraGroup))
    }

    override fun onCameraGroupAction(cameraGroup: CameraGroupItem, extraData: Bundle) {
        // extraData is forwarded unchanged alongside the request.
        sendRequestWithBundle(CreateCameraGroupRequest(DeviceStatus.currentCustomerId(), cameraGroup), extraData)
    }

    //--------------------------------------------------------
    // Helpers - Limit exposure to minimum number of possible requests
    //--------------------------------------------------------

    override fun canHandle(requestClass: String) =
            when (requestClass) {
                CreateCameraGroupRequest::class.java.canonicalName -> true
                UpdateCameraGroupRequest::class.java.canonicalName -> true
                else -> false
            }
}
