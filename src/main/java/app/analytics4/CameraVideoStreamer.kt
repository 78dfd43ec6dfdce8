/*
 * Streams a camera's live view as a chain of single-frame web requests, handing each decoded frame
 * to the MjpegStream base. startPlayback sets the streaming flag, registers this object with
 * appInstance and submits the first request. After that, each VideoFrameResponse triggers the next
 * request, so polls run one after another. onStop clears the flag and unregisters, and a frame
 * response handled after that ends the stream instead of polling again.
 */
package app.analytics4

import android.graphics.Bitmap
import android.os.Bundle
import app.ambient.data2.SessionManager2
import app.camera.presentation.ArchiveQuality
import app.camera.presentation.CameraConnectionStatus
import app.camera.presentation.LiveQuality
import app.camera2.CameraMember
import app.camera2.MjpegStream
import app.camera2.StreamStateListener
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.teldezo.MwsRequest
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import app.threading.MainThreadExecutor
import app.util2.ImageStreamConnection.FrameDecoder
import app.webservice.coroutine.ResponseBase
import app.webservice.request.GetRawVideoFrameRequest
import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class CameraVideoStreamer(
    private val appInstance: AlarmAppContract,
    uiThreadHandler: MainThreadExecutor,
    listener: StreamStateListener?,
    camera: CameraMember,
    customerId: Int
) : MjpegStream(
    listener,
    camera.identifier,
    uiThreadHandler
),
    TellaDorListener {

    private val streamRequest: GetRawVideoFrameRequest
    /**
     * True from startPlayback until onStop; it blocks a second start and decides whether a
     * response leads to another poll.
     */
    private var streaming = false
    private val macAddress: String = camera.macAddress

    init {
        // Built once with medium archive and live quality and reused for every poll; its listener
        // is an MwsRequest wrapping this request together with appInstance.
        this.streamRequest = GetRawVideoFrameRequest(
            customerId,
            macAddress,
            ArchiveQuality.MEDIUM.value,
            LiveQuality.MEDIUM.value
        )
        this.streamRequest.setListener(MwsRequest(this.streamRequest, appInstance))
    }

    private fun handleVideoFrame(response: VideoFrameResponse) {
        if (streaming) {
            // Frames are decoded only when the camera is reported found. Any other status still
            // falls through to the next poll, and an undecodable frame is dropped without stopping
            // the loop.
            if (response.cameraStatus == CameraConnectionStatus.CAMERA_FOUND.value) {
                super.notifyConnected("")
                val bitmap: Bitmap? = FrameDecoder.decode(response.frameData)
                if (bitmap != null) {
                    super.offerFrame(bitmap)
                }
            }
            streamRequest.setMacAddress(macAddress)
            SessionManager2().submitRequest(streamRequest)
        } else {
            super.notifyStreamEnded()
        }
    }

    override fun <T : ResponseBase> showResultWithState(
        response: T,
        extraState: Bundle
    ) {
        if (response is VideoFrameResponse) {
            handleVideoFrame(response)
        }
    }

    override fun isStreaming(): Boolean {
        return streaming
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetRawVideoFrameRequest::class.java.canonicalName
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
    }

    override fun showFragmentWithState(extra: Bundle) {
    }

    override fun <T : WebRequest<*>> showDialogWithListener(
        request: T,
        httpException: HttpException2
    ) {
    }

    override fun startPlayback() {
        // This guard keeps repeated calls from starting a second poll chain on the same request.
        if (!streaming) {
            streaming = true
            appInstance.addListener(this)
            SessionManager2().submitRequest(streamRequest)
        }
    }

    override fun showMessage(message: String) {
    }

    override fun onStop() {
        streaming = false
        appInstance.removeListener(this)
    }

    override fun <T : BaseMwsResponse> showWebServiceProgress(
        response: T,
        extraData: Bundle
    ) {
    }

    override fun <T : BaseMwsResponse> showWebServiceResult(
        response: T,
        extraData: Bundle
    ) {
    }

    override fun restoreState(savedInstanceState: Bundle) {
    }
}
