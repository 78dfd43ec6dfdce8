/*
 * Turns a chosen camera group into an UpdateCameraGroupRequest, built with the value of
 * DeviceStatus.current(), and passes it to sendRequest from BaseController. It accepts only that
 * request class, compared by canonical name.
 */
package video.live.camera

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.sellanor.UpdateCameraGroupRequest
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

class CameraGroupViewModel : BaseController, CameraGroupActions {

    // region Constructors

    constructor(
        application: AlarmAppContract,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher
    ) : super(application, requestProcessor, listener)

    // endregion Constructors

    // region CameraGroupActions Implementation

    override fun onCameraGroupSelected(cameraGroup: CameraGroupItem) {
        // Each selection sends a new request, with the status read at the moment of selection.
        sendRequest(UpdateCameraGroupRequest(DeviceStatus.current(), cameraGroup))
    }

    // endregion CameraGroupActions Implementation

    // region BaseController Overrides

    override fun accepts(requestClass: String?): Boolean {
        // A null requestClass, or any other class name, returns false.
        return requestClass == UpdateCameraGroupRequest::class.java.canonicalName
    }

    // endregion BaseController Overrides
}
