package com.lorvirio.alarmmobile.android.feature.video.live.util

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.CameraRequestStatusEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveStreamResolutionEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.QualityEnum
import app.camera2.CameraMember
import app.camera2.MjpegStream
import app.camera2.StreamStateListener
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.DirectStreamRequester
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.request.VideoFrameRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.VideoFrameResponse

/** Requests frames from a given camera. */
class FrameRequester(
    private val appInstance: AlarmApplication,
    listener: StreamStateListener?,
    camera: CameraMember,
    requestId: Int,
) : MjpegStream(listener, camera.toIdentifier(), appInstance),
    ModelDelegate {

    private val macAddress: String = camera.macAddress
    /**
     * One request object is built once and re-queued for every frame instead of creating a new
     * request each time.
     */
    private val request = VideoFrameRequest(requestId,
        macAddress,
        QualityEnum.MEDIUM.value,
        LiveStreamResolutionEnum.MEDIUM.value)
    /**
     * Gates both starting the request loop and re-queuing it, so clearing it ends the loop after
     * the next response arrives.
     */
    private var makeRequests: Boolean = false
    /** True while the shared request has been submitted and its response has not yet arrived. */
    private var requestInFlight: Boolean = false

    init {
        request.setListener(BaseModelRequestListener(request, appInstance))
    }

    override fun playInternal() {
        // Guards against double play, which would register the delegate twice and start a second
        // parallel request loop.
        if (!makeRequests) {
            makeRequests = true
            // A request still in flight keeps the delegate registered and continues the loop.
            if (!requestInFlight) {
                appInstance.addModelDelegate(this)

                // Start the first request
                requestInFlight = true
                RequestProcessor().submitRequest(request)
            }
        }
    }

    override fun stopInternal() {
        makeRequests = false
        // With a request in flight, the delegate is removed once its response arrives.
        if (!requestInFlight) {
            appInstance.removeModelDelegate(this)
        }
    }

    override fun isStreaming(): Boolean = makeRequests

    /**
     * Only frame responses are routed here; other request types reaching this delegate are
     * ignored.
     */
    override fun isUpdateRelevant(requestClass: String): Boolean =
        requestClass == VideoFrameRequest::class.java.canonicalName

    override fun <T : BaseMwsResponse> handleUpdate(response: T, extraData: Bundle?) {
        if (response is VideoFrameResponse) {
            handleVideoFrameResponse(response)
        }
    }

    /**
     * Every frame response re-queues the request while streaming, so frames arrive one at a time
     * as fast as the round trip allows.
     */
    private fun handleVideoFrameResponse(response: VideoFrameResponse) {
        requestInFlight = false
        if (makeRequests) {
            // Statuses other than CAMERA_FOUND skip decoding and connect signalling but still
            // re-queue, so polling continues until stopped.
            if (response.cameraRequestStatus == CameraRequestStatusEnum.CAMERA_FOUND.value) {
                // This is needed for indicating that the stream is connected.
                super.onStateConnected("")

                // A null decode result drops the frame silently without ending the stream.
                DirectStreamRequester.VideoFrameDecoder
                    .decode(response.rawBytes)
                    ?.also(::onVideoFrameProduced)
            }

            // Queue the request for the next frame.
            request.macAddress = macAddress
            requestInFlight = true
            RequestProcessor().submitRequest(request)

        } else {
            // Since we're no longer watching any video frames, stop our end.
            appInstance.removeModelDelegate(this)
            super.onStateStreamEnded()
        }
    }

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun doRequestFinished(extraData: Bundle) = Unit

    /**
     * A frame request that fails for want of a connection brings no response, so the next play
     * starts the loop again.
     */
    override fun <T : BaseSessionRequest<*>> handleNoConnection(request: T) {
        if (request === this.request) {
            requestInFlight = false
            // A delegate kept by stopInternal for this response is removed here instead.
            if (!makeRequests) appInstance.removeModelDelegate(this)
        }
    }

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun handlePollingStarted(extraData: Bundle) = Unit

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun <T : BaseMwsResponse> uberPollingSucceeded(response: T, extraData: Bundle) = Unit

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun <T : BaseMwsResponse> uberPollingTimedOut(response: T, extraData: Bundle) = Unit

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun onRetryDialogConfirmed(requestClass: String) = Unit

    /**
     * No-Op.
     *
     * @suppress
     */
    override fun onRetryDialogCanceled(requestClass: String) = Unit
}
