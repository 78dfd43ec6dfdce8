/*
 * Sends camera-list, doorbell-camera-list, camera-group create and camera-group update requests
 * for the current customer, each through sendRequestWithBundle with one shared Bundle. The bundle
 * is marked once at construction as coming from the camera groups repository. Each send adds its
 * own keys to it before dispatch. canHandle claims responses for exactly these four request
 * classes.
 */
package app.britevio

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.sellanor.CreateCameraGroupRequest
import app.video.sellanor.UpdateCameraGroupRequest
import app.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup

// region CameraGroupFilterPresenter

@StabilityInferred(parameters = 0)
class CameraGroupFilterPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener),
    CameraGroupFilterView {

    /**
     * One bundle is reused by every send, so a key written by one call, such as
     * PROCESSED_GROUP_KEY, stays in it for later sends until overwritten.
     */
    private val extras = Bundle()

    /**
     * This block must stay below the extras declaration, since property initializers and init
     * blocks run in textual order.
     */
    init {
        extras.putBoolean("FROM_CAMERA_GROUPS_REPOSITORY", true)
    }

    /**
     * Matched as canonical name strings in canHandle.
     */
    private val requestClassNames = listOf(
        GetCameraListRequest::class.java.canonicalName,
        GetDoorbellCameraListRequest::class.java.canonicalName,
        CreateCameraGroupRequest::class.java.canonicalName,
        UpdateCameraGroupRequest::class.java.canonicalName
    )

    override fun sendGetCameraListRequest(followingGroupUpdate: Boolean) {
        val getCameraListRequest = GetCameraListRequest(router.customerId)

        // Records whether this load follows a group change; the flag then stays in the bundle for
        // later requests.
        extras.putBoolean("GROUP_UPDATED", followingGroupUpdate)
        sendRequestWithBundle(getCameraListRequest, extras)
    }

    override fun sendProcessedGroupRequest(group: FilterCameraGroup) {
        val createCameraGroupRequest = CreateCameraGroupRequest(router.customerId, group.toCameraGroupItem())
        extras.putParcelable("PROCESSED_GROUP_KEY", group)

        sendRequestWithBundle(createCameraGroupRequest, extras)
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClassNames.contains(requestClass)
    }

    override fun sendGetBriteVioRequest() {
        val getDoorbellCameraListRequest = GetDoorbellCameraListRequest(router.customerId)

        sendRequestWithBundle(getDoorbellCameraListRequest, extras)
    }

    override fun sendGroupUpdateRequest(group: FilterCameraGroup) {
        val updateCameraGroupRequest = UpdateCameraGroupRequest(router.customerId, group.toCameraGroupItem())
        extras.putParcelable("PROCESSED_GROUP_KEY", group)

        sendRequestWithBundle(updateCameraGroupRequest, extras)
    }
}
// endregion CameraGroupFilterPresenter
