/*
 * Runs one doorbell or intercom live video stream, from the first web service request to the
 * stream ending. startVelnoDex picks a starting request. Responses come back through
 * showResultWithState, and the handlers fill targetDoorbell and set setupComplete. The surface
 * callbacks set surfaceReady. verifyStreamRequirements starts the stream only once both flags are
 * set, the cell data limit and sign-in gates pass, and microphone permission is granted or
 * bypassed. The stream source is built by protocol: SRTP, WebRTC, RTSP, or from camera list
 * properties. stopStream and the surface-destroyed path end the stream and cancel pending requests
 * through the requester.
 */
package app.velnodex

import android.Manifest
import android.os.Bundle

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import gartania.EmptyRequestListener
import app.camera.presentation.EndpointSource
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as LiveVideoDevice
import app.camera.presentation.StreamProtocol
import app.util4.Logger2
import logging2.AppLogger
import logging2.LogInfo
import resources.R
import app.googlesignin.GoogleSignInManager
import app.stream.config.StreamConfig
import app.util2.AppInfo
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomCameraListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.StartIntercomCallResponse
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import app.camera2.CameraMember
import app.camera2.StreamCapabilities
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse

import java.util.AbstractMap.SimpleEntry
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewDispatcher members that are not overridden here go to the EmptyRequestListener instance by
 * Kotlin class delegation. Only showResultWithState is overridden below.
 */
@Suppress("TooManyFunctions")
class VelnoDexManager2(
    private val application: AlarmAppContract,
    velnoDexManagerDependencyProvider: VelnoDexDependencies,
    private var velnoDexProperties: VelnoDexProperties,
    velnoDexDelegates: VelnoDexDelegates
) : VelnoDexPresenter, SynchronousSurfaceView.SurfaceListener,
    ViewCallbacks.ViewDispatcher by EmptyRequestListener() {

    /**
     * Either call delegate may be null. hasCallTarget is true when at least one is present, and
     * startCallRequest tries intercomHandler before intercomController.
     */
    private val intercomHandler = velnoDexDelegates.elnoRelCallDelegate

    private val intercomController = velnoDexDelegates.vimdIntercomCallDelegate

    private val view = velnoDexDelegates.velnoDexManagerDelegate

    private val streamFactory = velnoDexDelegates.streamSourceFactory

    private val cameraItemFactory = velnoDexManagerDependencyProvider.createStreamFactory()

    private val permissionChecker = velnoDexManagerDependencyProvider.createRequestProcessor()

    private val deviceInfo = velnoDexManagerDependencyProvider.createLocalResources(application)

    private val localIpFinder = velnoDexManagerDependencyProvider.createLocalIpFinder()

    /**
     * micPermission, doorbellPermission and intercomPermission are only ever passed to
     * permissionChecker.checkPermission in this class.
     */
    private val micPermission = velnoDexManagerDependencyProvider.createVideoClient()

    private val doorbellPermission = velnoDexManagerDependencyProvider.createEventBus()

    private val intercomPermission = velnoDexManagerDependencyProvider.createLogger()

    private val accountId = application.customerId

    /**
     * The key holds the doorbell's stream capabilities. The value is the live stream response,
     * which stays null until handleLiveVideoStream stores one through setValue. handleCameraList
     * replaces the whole entry, as does a non-null argument to startVelnoDex.
     */
    private var targetDoorbell: SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>? = null

    private var streamSource: StreamSource? = null

    /**
     * Copied from startVelnoDex. When true, verifyStreamRequirements skips the RECORD_AUDIO check
     * and starts the stream directly.
     */
    private var bypassMicPermission = false

    /**
     * Set when the sign-in gate in verifyStreamRequirements ends the stream, so that gate fires
     * once. pauseStream clears it again.
     */
    private val micRetryPending = AtomicBoolean(false)

    /**
     * Receives the bundle from sendTimestampRequest and is sent with the live stream request.
     * Responses whose extra data carry a different ARG_STREAM_REQUEST_TIME_STAMP are dropped.
     */
    private var requestExtras = velnoDexManagerDependencyProvider.createBundle()

    /**
     * The setup half of the gate in verifyStreamRequirements. It is set by the response handlers
     * and cleared before a new source is built or after a stop.
     */
    private val setupComplete = AtomicBoolean(false)

    /**
     * The surface half of the gate. It is set in onSurfaceReady and cleared in onSurfaceDestroyed.
     */
    private val surfaceReady = AtomicBoolean(false)

    /**
     * Stays empty until onLocalIpResult stores a non-empty address. The address is then fed into
     * the SRTP stream properties.
     */
    private var localIpAddress = ""

    /**
     * True after stopStream and false again in startVelnoDex. It makes stopStream do its end steps
     * once and makes onLocalIpResult drop late results.
     */
    private var streamEnded = false

    /**
     * Requester for the doorbell stream web service calls, created on first use.
     */
    val manager: LiveVideoStreamRequester by lazy {
        // Built lazily, so the provider is called on the first access, with this manager passed in
        // as the dispatcher.
        velnoDexManagerDependencyProvider.createPresenter(application, this)
    }

    /**
     * Nothing in this class resets this flag, so startIntercomCall sends its request at most once
     * per manager.
     */
    private var intercomStarted = false

    /**
     * Runs when a StartIntercomCallResponse arrives. It marks setup done and then rechecks the
     * start conditions.
     */
    private fun markStreamSetupReady() {
        setupComplete.set(true)
        verifyStreamRequirements()
    }

    private fun showStreamError(reason: String) {
        Logger2.logVerbose(reason)
        view.showRetryStream(true, false)
    }

    private fun hasCallTarget(): Boolean {
        return intercomHandler != null || intercomController != null
    }

    /**
     * Matches the intercom list's deviceId against the doorbell's streamCount, not against its
     * device id.
     */
    private fun isCameraInIntercomList(): Boolean {
        // False when the key is not a CameraMember or no intercom list response is cached.
        val currentDoorbell = targetDoorbell?.key as? CameraMember ?: return false
        val intercomListResponse = application.getResponse(
            GetIntercomCameraListResponse::class.java
        ) ?: return false

        return intercomListResponse.intercomCameraList.any {
            it.deviceId == currentDoorbell.streamCount
        }
    }

    private fun isDoorbellReady(): Boolean {
        // True only for a CameraMember key that is recording; a null target gives false.
        return targetDoorbell?.key.let { it as? CameraMember }?.isRecording == true
    }

    /**
     * A null streamSource gives false, because null == false is false. A source counts as active
     * only when it exists and its isNull is false.
     */
    private fun hasActiveStream(): Boolean = streamSource?.isNull == false

    /**
     * Synchronized so that the check and set of intercomStarted cannot interleave between
     * startStream and stopStream on different threads.
     */
    @Synchronized
    private fun startIntercomCall() {
        if (intercomController != null && !intercomStarted) {
            intercomStarted = true
            manager.sendStopRequest(intercomController.timeout)
        }
    }

    /**
     * An existing active source is handed straight back to the view. Otherwise a new one is built
     * from targetDoorbell, and nothing happens when targetDoorbell is null.
     */
    private fun startStream2() {
        Logger2.logVerbose("startStream called.")
        if (hasActiveStream()) {
            streamSource?.let { view.startStream(it) }
        } else {
            // Cleared before a new source is built, so setup has to be marked complete again
            // before another verify can restart the stream.
            setupComplete.set(false)

            targetDoorbell?.apply {
                val currentDoorbell = key
                val streamResponse = value

                // Doorbells served by the web service endpoint, and responses whose first stream
                // uses WebRTC, take the live response path. Everything else is built from camera
                // list data.
                if (currentDoorbell.getDeviceId() == EndpointSource.ENDPOINT_FROM_WEBSERVICE.value ||
                    streamResponse?.firstStream?.connectionParams == StreamProtocol.WEBRTC
                ) {
                    startStreamFromLiveResponse(streamResponse)
                } else {
                    // In this branch the key must be a CameraMember; the cast throws
                    // otherwise.
                    startStreamFromCameraList(currentDoorbell as CameraMember)
                }
            }
        }
    }

    private fun startStreamFromCameraList(doorbellCamera: CameraMember) {
        // A recording WebRTC camera only signals readiness to the view. No source is created or
        // stored here.
        if (doorbellCamera.isRecording && doorbellCamera.isWebRtc()) {
            view.onStreamReady()
            return
        }

        Logger2.logVerbose("startStreamFromGetDoorbellCameraListResponse called")

        val camera = doorbellCamera.camera
        // Combines the stored speaker volume for this account and camera, the camera's
        // streaming-required flag, and the muted-on-start setting.
        val properties = doorbellCamera.createStreamProperties(
            cameraItemFactory.getSpeakerVolume(accountId, camera),
            doorbellCamera.isStreamingRequired,
            velnoDexProperties.isDownstreamAudioMutedOnStart
        )

        // The source is handed to the view first and then kept, so hasActiveStream reports it and
        // later starts reuse it.
        streamFactory.createVpnStream(view.context, properties)
            .also { streamSource ->
                view.startStream(streamSource)
                this@VelnoDexManager2.streamSource = streamSource
            }
    }

    private fun startStreamFromLiveResponse(streamResponse: GetLiveVideoStreamResponse?) {
        Logger2.logVerbose("startStreamFromGetLiveVideoStreamResponse called.")
        // A missing response and a response without a first stream both end in the retry prompt.
        val streamConfig = streamResponse?.firstStream
        if (streamResponse == null || streamConfig == null) {
            showStreamError("videoStreamEndpoint is null.")
            return
        }

        val streamIdentifier = Identifier<Void>(streamResponse.ma, "")

        // With video available and SRTP, only the stream properties go to the view. No source is
        // created, and streamSource is left unchanged.
        if (FeatureFlags.isVideoAvailable() && streamConfig.connectionParams == StreamProtocol.SRTP) {
            val streamProperties = streamConfig.srtpConfig.createStreamProperties(
                streamResponse.duav,
                streamIdentifier,
                velnoDexProperties.isDownstreamAudioMutedOnStart,
                localIpAddress
            )
            view.setStreamProperties(streamProperties)
            return
        }

        // SRTP reaches this when only when FeatureFlags.isVideoAvailable() is false. Any protocol
        // other than SRTP or WebRTC falls back to RTSP.
        val source = when (streamConfig.connectionParams) {
            StreamProtocol.SRTP -> createSrtpStream(streamConfig, streamResponse, streamIdentifier)
            // onStreamReady fires before the WebRTC source is built. If building fails, the error
            // is shown and the method returns without touching streamSource.
            StreamProtocol.WEBRTC -> {
                view.onStreamReady()
                createWebRtcStream(streamConfig, streamResponse)
                    ?: run {
                        showStreamError("Failed to create WebRTC stream")
                        return
                    }
            }
            else -> createRtspStream(streamConfig, streamResponse, streamIdentifier)
        }

        streamSource = source
        view.startStream(source)
        return
    }

    /**
     * Called after each setup or surface change. It does nothing until both flags are true, so
     * their order of arrival does not matter.
     */
    private fun verifyStreamRequirements() {
        val setupComplete = setupComplete.get()
        val surfaceCreated = surfaceReady.get()

        Logger2.logVerbose(
            "Verifying doorbell stream requirements for deviceId = ${velnoDexProperties.deviceId} " +
                "setup = $setupComplete surfaceCreated = $surfaceCreated"
        )

        // The cell data limit check runs before the flag check. A camera at its limit shows the
        // error and stops here even when everything else is ready.
        val monitor = targetDoorbell?.key as? CameraMember
        monitor?.cellConnectorInfo?.let { cellConnectorInfo ->
            if (cellConnectorInfo.hasReachedCellDataLimit) {
                view.showError2(cellConnectorInfo.cellDataLimitReachedErrorMessage)
                return
            }
        }

        if (setupComplete && surfaceCreated) {

            // A recording doorbell with no Google sign-in ends the stream once and clears setup.
            // Because micRetryPending stays set, later verifies skip this gate until pauseStream
            // clears it.
            if (isDoorbellReady() && !GoogleSignInManager.isSignedIn() && !micRetryPending.get()) {
                view.onStreamEnded()
                this.setupComplete.set(false)
                micRetryPending.set(true)
                return
            }

            // Without bypass or a granted RECORD_AUDIO permission, the view is asked to request
            // it, and the stream does not start in this call.
            if (!bypassMicPermission &&
                !view.hasPermission(Manifest.permission.RECORD_AUDIO)
            ) {
                // 109 is the request code of the microphone permission request.
                view.onRequestPermissionsResult2(
                    109, arrayOf(
                        Manifest.permission.RECORD_AUDIO
                    )
                )
            } else {
                startStream2()
            }
        }
    }

    /**
     * The two different defaults mean a bundle without the key never matches. For example, if both
     * bundles lack it, -1 is compared with -2 and the result is false.
     */
    private fun timestampsMatch(timeStamp: Bundle?, callbackTimeStamp: Bundle?): Boolean {
        return timeStamp != null && callbackTimeStamp != null &&
            timeStamp.getLong(ARG_STREAM_REQUEST_TIME_STAMP, -1L) ==
            callbackTimeStamp.getLong(ARG_STREAM_REQUEST_TIME_STAMP, -2L)
    }

    /**
     * The intercomController path also needs permissionChecker to pass. It sends the stream
     * request with the session account key and then asks for the intercom camera list.
     */
    private fun startCallRequest() {
        if (intercomHandler != null && permissionChecker.checkPermission(doorbellPermission)) {
            intercomHandler.onCallButtonPressed()
        } else if (intercomController != null && permissionChecker.checkPermission(intercomPermission)) {
            manager.sendStreamRequest(intercomController.timeout, AppInfo.getAccountKeyFromSession(application))

            requestIntercomCameraList()
        } else {
            view.showErrorMessage(R.string.streaming_insufficient_permissions)
        }
    }

    /**
     * Delegates to the requester's onPause. Both stop paths run this as their last step.
     */
    private fun cancelPendingRequests() {
        manager.onPause()
    }

    private fun createRtspStream(
        endpoint: StreamConfig,
        streamResponse: GetLiveVideoStreamResponse,
        streamIdentifier: Identifier<Void>
    ): StreamSource {
        return streamFactory.createStream(
            view.context,
            endpoint.rtspConfig.createProperties(
                streamResponse.duav, streamIdentifier, velnoDexProperties.isDownstreamAudioMutedOnStart
            )
        )
    }

    /**
     * Unlike RTSP, the SRTP properties also carry localIpAddress, which is set only on the web
     * service endpoint path.
     */
    private fun createSrtpStream(
        endpoint: StreamConfig,
        streamResponse: GetLiveVideoStreamResponse,
        streamIdentifier: Identifier<Void>
    ): StreamSource {
        return streamFactory.createSrtpStream(
            view.context,
            endpoint.srtpConfig.createStreamProperties(
                streamResponse.duav,
                streamIdentifier,
                velnoDexProperties.isDownstreamAudioMutedOnStart,
                localIpAddress
            )
        )
    }

    /**
     * Returns null after showing an error when the target, a CameraMember key, or the WebRTC
     * endpoint is missing.
     */
    private fun createWebRtcStream(
        endpoint: StreamConfig,
        streamResponse: GetLiveVideoStreamResponse
    ): StreamSource? {
        val currentDoorbell = targetDoorbell?.key as? CameraMember
        val webRTCEndpoint = endpoint.webRtcEndpoint
        if (targetDoorbell == null) {
            showStreamError("targetDoorbell is null.")
            return null
        }
        if (currentDoorbell == null) {
            showStreamError("currentDoorbell is null.")
            return null
        }
        if (webRTCEndpoint == null) {
            showStreamError("webRTCStreamEndpoint is null.")
            return null
        }

        return streamFactory.createWebRTCStream(
            view.context,
            currentDoorbell,
            webRTCEndpoint,
            streamResponse.streamId,
            streamResponse.resolution,
            view.getVideoSink(currentDoorbell)!!,
            view.getEglBase(),
            view.createDecoderInitListener(currentDoorbell)
        )
    }

    /**
     * The result comes back through onLocalIpResult on the view's handler.
     */
    private fun findLocalIp() {
        Logger2.logVerbose("findLocalIp called.")
        localIpFinder.findLocalIp(
            view.context,
            ::onLocalIpResult,
            view.getHandler()
        )
    }

    /**
     * Timestamps the request with System.currentTimeMillis(). The returned bundle is merged into
     * requestExtras, so only responses carrying this timestamp are handled.
     */
    private fun requestDoorbellCameraList() {
        Logger2.logVerbose("Sending GetDoorbellCameraListRequest")
        AppLogger.logStream(
            LogInfo(
                "STL",
                "GET_DOOR_CAMERA_LIST_REQUEST_SENT",
                velnoDexProperties.deviceId
            )
        )
        // putAll overwrites existing keys, so the newest timestamp replaces any earlier one.
        requestExtras.putAll(
            manager.sendTimestampRequest(
                System.currentTimeMillis(),
                deviceInfo.maxHeight,
                deviceInfo.maxWidth
            )
        )
    }

    private fun requestIntercomCameraList() {
        Logger2.logVerbose("Sending GetIntercomCameraListRequest")
        manager.sendSizeRequest(deviceInfo.maxWidth, deviceInfo.maxHeight)
    }

    /**
     * requestExtras goes with the request so the response can be checked against the latest
     * timestamp.
     */
    private fun requestLiveVideoStream() {
        Logger2.logVerbose("Sending GetLiveVideoStreamRequest")
        manager.sendGetLiveVideoStreamRequest(
            requestExtras, velnoDexProperties.deviceId, velnoDexProperties.liveVideoDeviceEnum
        )
    }

    /**
     * Takes the first list item whose deviceId equals the configured deviceId. It returns null
     * when none matches, including for an empty list.
     */
    private fun findTargetDoorbell(cameraList: List<CameraListItem>): CameraMember? {
        return cameraList.find { camera -> camera.deviceId == velnoDexProperties.deviceId }?.let {
            CameraMember(it)
        }
    }

    private fun handleDoorbellCameraList(
        response: GetDoorbellCameraListResponse,
        fromDashboardRequest: Boolean,
        extraData: Bundle?
    ) {
        Logger2.logVerbose("handleGetDoorbellCameraListResponse called.")
        AppLogger.logStream(
            LogInfo(
                "STL",
                "GET_DOOR_CAMERA_LIST_RESPONSE_RECEIVED",
                velnoDexProperties.deviceId
            )
        )
        // A dashboard request skips the timestamp check. showResultWithState always passes false, so
        // responses arriving there must match the latest requestExtras or they are dropped.
        if (fromDashboardRequest || timestampsMatch(requestExtras, extraData)) {
            // A failed response shows the retry prompt with false as its first argument, whereas
            // showStreamError passes true.
            if (response.isSuccessful()) {
                handleCameraList(response.cameras)
            } else {
                Logger2.logDebug("GetDoorbellCameraListResponse failed")
                view.onStreamError3()
                view.showRetryStream(false, false)
                return
            }
        } else {
            Logger2.logVerbose("Ignoring handleGetDoorbellCameraListResponse with timestamp mismatch.")
        }
    }

    private fun handleIntercomCameraList(response: GetIntercomCameraListResponse) {
        handleCameraList(response.intercomCameraList)
    }

    /**
     * A response whose timestamp does not match is silently ignored. A successful one stores the
     * response as the target's value and marks setup done.
     */
    private fun handleLiveVideoStream(
        response: GetLiveVideoStreamResponse,
        extraData: Bundle?
    ) {
        Logger2.logVerbose("handleGetLiveVideoStreamResponse called.")
        if (timestampsMatch(requestExtras, extraData)) {
            if (response.hasError()) {
                Logger2.logVerbose("handleGetLiveVideoStreamResponse has an error. ${response.errorMessage}")
                view.onStreamError3()
                view.showRetryStream(true, false, response.errorMessage)
                return
            } else {
                targetDoorbell?.setValue(response)
                setupComplete.set(true)
                verifyStreamRequirements()
            }
        }
        return
    }

    /**
     * A matched camera becomes the new target and is shown. It then takes one of four paths: local
     * IP lookup for the web service endpoint, a live stream request for WebRTC, direct setup
     * completion, or a cancel request keyed by streamCount.
     */
    private fun handleCameraList(cameraList: List<CameraListItem>) {
        findTargetDoorbell(cameraList)?.let {
            val doorbell = SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>(it, null)
            view.showDoorbell(doorbell)
            targetDoorbell = doorbell
            view.onStreamClosed()
            if (intercomController != null) {
                view.onStreamStarted()
            } else {
                view.showPermissionRequest()
            }

            if (it.getDeviceId() == EndpointSource.ENDPOINT_FROM_WEBSERVICE.value) {
                findLocalIp()
            } else if (it.isWebRtc()) {
                velnoDexProperties.liveVideoDeviceEnum = LiveVideoDevice.WEB_RTC
                requestLiveVideoStream()
                return
            } else if (intercomController != null || !isCameraInIntercomList()) {
                setupComplete.set(true)
                verifyStreamRequirements()
            } else {
                val currentDoorbell = targetDoorbell?.key as? CameraMember
                currentDoorbell?.let { foundDoorbell ->
                    manager.sendCancelRequest(foundDoorbell.streamCount)
                }
            }
        }
        // This checks the field, not the search result. A target kept from an earlier call
        // suppresses the error even when the new list has no match.
        if (targetDoorbell == null) {
            Logger2.logDebug(
                "Unable to find target doorbell in camera list - deviceId = ${velnoDexProperties.deviceId}"
            )
            view.showErrorMessage(R.string.unkown_doorbell_error)
        }
    }

    private fun onLocalIpResult(success: Boolean, response: String?) {
        if (streamEnded) {
            Logger2.logError("OnLocalIpResultListener called after stream end.")
            return
        }
        // A null or empty response counts as failure, as does success being false, and each shows
        // the retry prompt.
        if (success && response?.isNotEmpty() == true) {
            Logger2.logVerbose("Local Ip found.")
            localIpAddress = response
            requestLiveVideoStream()
        } else {
            Logger2.logWarningPii("Unable to find local IP to start doorbell stream. $response")
            view.showRetryStream(false, false)
        }
    }

    // ViewDispatcher implementation

    /**
     * Dispatches the web service responses this manager handles.
     *
     * @param response  the response the service received.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        // Response types other than these four are ignored.
        when (response) {
            is GetDoorbellCameraListResponse -> handleDoorbellCameraList(response, false, extraData)
            is GetIntercomCameraListResponse -> handleIntercomCameraList(response)
            is GetLiveVideoStreamResponse -> handleLiveVideoStream(response, extraData)
            is StartIntercomCallResponse -> markStreamSetupReady()
        }
    }

    // SurfaceListener implementation

    /**
     * Called when the surface has been created.
     */
    override fun onSurfaceReady() {
        Logger2.logVerbose("surfaceCreated called.")
        // A BUTTERFLY_MX_PANEL device never sets surfaceReady, so the surface never completes the
        // gate for it.
        if (velnoDexProperties.liveVideoDeviceEnum == LiveVideoDevice.BUTTERFLY_MX_PANEL) {
            return
        }

        surfaceReady.set(true)
        verifyStreamRequirements()
    }

    /**
     * Called when the surface is destroyed.
     */
    override fun onSurfaceDestroyed() {
        Logger2.logVerbose("surfaceDestroyed called.")
        surfaceReady.set(false)
        val currentStream = streamSource
        // With no stream, or one that keeps streaming during handoff, only pending requests are
        // cancelled. Otherwise the stream is fully stopped through onStop.
        if (currentStream == null || currentStream.isStreamingDuringHandoff) {
            cancelPendingRequests()
        } else {
            onStop()
        }
    }

    // VelnoDexPresenter implementation

    /**
     * Sends the intercom call request once, if there is an intercom call delegate.
     */
    override fun startStream() {
        // Whether a request is sent depends on intercomController being present and
        // intercomStarted being false.
        startIntercomCall()
    }

    /**
     * Ends the call and the video stream and cancels pending requests.
     */
    override fun stopStream() {
        // The end steps run only on the first call after a start. cancelPendingRequests after the
        // block runs on every call.
        run {
            Logger2.logVerbose("onEndCall called.")
            if (!streamEnded) {
                Logger2.logVerbose("Sending endCall request.")
                streamEnded = true

                // The end live stream request goes out only when the doorbell is not a recording
                // CameraMember and neither call delegate exists.
                if (!isDoorbellReady() && !hasCallTarget()) {
                    Logger2.logVerbose("Sending end live stream request for deviceId: ${velnoDexProperties.deviceId}")
                    manager.sendDeviceRequest(
                        velnoDexProperties.deviceId,
                        velnoDexProperties.liveVideoDeviceEnum
                    )
                }

                if (hasActiveStream() || isDoorbellReady()) {
                    setupComplete.set(false)
                    streamSource = null
                    view.hideLoading()
                }

                // This sends the one-time request only when it has not already been sent by
                // startStream.
                startIntercomCall()
                if (hasCallTarget()) {
                    view.onStreamPaused()
                }
            }
        }
        cancelPendingRequests()
    }

    /**
     * Starts the doorbell stream or resumes a stream in progress.
     *
     * @param streamSource  optional stream to resume.
     * @param targetDoorbell doorbell to start a stream for.
     * @param shouldBypassMicPermissionCheck flag to skip the microphone permission request.
     */
    override fun startVelnoDex(
        streamSource: StreamSource?,
        targetDoorbell: SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>?,
        shouldBypassMicPermissionCheck: Boolean
    ) {
        // A null target keeps the previous one, while streamSource is always replaced, even by
        // null.
        if (targetDoorbell != null) {
            this.targetDoorbell = targetDoorbell
        }
        this.streamSource = streamSource

        when {
            // A deviceId of -1 shows the unknown doorbell error and starts nothing.
            velnoDexProperties.deviceId == -1 -> {
                view.showErrorMessage(R.string.unkown_doorbell_error)
            }

            // The insufficient permissions error needs the micPermission check to fail, no call
            // delegate to exist, and the doorbellPermission check to fail.
            !permissionChecker.checkPermission(micPermission) && !hasCallTarget() &&
                !permissionChecker.checkPermission(doorbellPermission) -> {
                view.showErrorMessage(R.string.streaming_insufficient_permissions)
            }

            else -> {
                bypassMicPermission = shouldBypassMicPermissionCheck
                view.onStreamResumed()
                streamEnded = false

                manager.onResume()

                when {
                    // An active source or completed setup skips all requests. setupComplete is
                    // forced true and the gate decides whether to play.
                    hasActiveStream() || setupComplete.get() -> {
                        Logger2.logVerbose("Stream is not null. Try playing right away")

                        setupComplete.set(true)
                        verifyStreamRequirements()
                    }

                    setupComplete.get() && surfaceReady.get() -> {
                        Logger2.logVerbose("Already setup - no need to redo requests.")
                        verifyStreamRequirements()
                    }

                    hasCallTarget() -> startCallRequest()

                    // A target whose CameraMember uses WebRTC goes straight to the live stream
                    // request, skipping the camera list.
                    targetDoorbell != null &&
                        targetDoorbell.key?.let { (it as? CameraMember)?.streamProtocol == StreamProtocol.WEBRTC } == true -> {
                        velnoDexProperties.liveVideoDeviceEnum = LiveVideoDevice.WEB_RTC
                        requestLiveVideoStream()
                    }

                    else -> requestDoorbellCameraList()
                }
            }
        }
    }

    /**
     * Clears the retry and setup state and starts the doorbell stream again.
     */
    override fun pauseStream() {
        // With both flags cleared and null arguments, the restart keeps the current target but
        // drops the stream. It then falls through to a call request, a WebRTC request, or a new
        // camera list request.
        micRetryPending.set(false)
        setupComplete.set(false)
        startVelnoDex(null, null, false)
    }

    /**
     * Stops the same way as stopStream and is also called from onSurfaceDestroyed when a stream is
     * playing.
     */
    override fun onStop() {
        Logger2.logVerbose("onStop called.")
        stopStream()
    }

    companion object {
        /**
         * Bundle key that timestampsMatch compares between requestExtras and the extra data that
         * comes with a response.
         */
        private const val ARG_STREAM_REQUEST_TIME_STAMP = "ARG_STREAM_REQUEST_TIME_STAMP"
    }
}
