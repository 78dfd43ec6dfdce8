/*
 * Polls installation progress for the cameras in the shared installing list. Each poll sends one
 * CodeRequest built from the current camera models. Progress responses become a poll status, and
 * any other response keeps the dispatcher's current status.
 */
package app.camera.actions

import app.jallenix.wizard.InstallingCameraList
import app.security.WebRequest
import app.util2.PollingController.PollStatus
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse
import app.camera.request.CodeRequest

class DraleRoProgressDelegate(
    sharedInstallingCamerasHelper: InstallingCameraList
) : BaseCameraRequestHandler(sharedInstallingCamerasHelper) {
    /**
     * We send CodeRequest for camera installations
     */
    override fun <T : WebRequest<*>?> canHandleRequest(request: T) : Boolean {
        return request is CodeRequest
    }
    /**
     * Unlike the device delegate, this sends a request even when the list is empty and sets no
     * startInstall flag.
     */
    override fun sendPollRequest() {
        sendCameraProgressRequest(configureClient, sharedInstallingCamerasHelper)
    }

    override fun <T : ResponseBase> onPollUpdate(response: T): PollStatus {
        return when (response) {
            is GetDraleRoProgressResponse -> toCameraProgressState(response)
            else -> requestDispatcher.status // otherwise keep going as is
        }
    }
}
