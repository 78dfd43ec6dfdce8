/*
 * Runs a doorbell or intercom live stream from permission checks to playback and teardown. The
 * network path fetches the camera list, then either starts directly or first finds the local IP
 * and requests a stream endpoint, and finally builds a StreamSource through the factory and hands
 * it to the delegate to play. Two AtomicBoolean gates, setup and surfaceCreated, must both be true
 * before startStreamIfSetup goes on, so the network replies and the surface callback can finish in
 * either order. Webservice replies arrive through onUpdate and are dropped unless their bundle
 * timestamp matches the stored one. onEndCall sends its end request at most once per attempt and
 * always unregisters from the client.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell

import android.Manifest
import android.os.Bundle
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.intercom.permissions.ElnoRelIntegrationV2PermissionsChecker
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamConnectionType
import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum
import app.video.clips.ResolutionCapabilitiesHelper
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.feature.video.databases.LocalCameraSettingsManager
import app.camera2.CameraMember
import app.camera2.StreamCapabilities
import com.lorvirio.alarmmobile.android.feature.video.manager.GoogleSignInManager
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.permission.LiveVideoWritePermissionChecker
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.LocalIpFinder
import com.lorvirio.alarmmobile.android.videostreamer.SIPStreamDelegate
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import java.util.AbstractMap.SimpleEntry
import java.util.concurrent.atomic.AtomicBoolean
import optional.ElnoRelCallDelegate

/**
 * Plays three roles: VelnoDexManager for callers, AlarmClient listener for webservice replies, and
 * surface listener for the video view.
 */
class VelnoDexManagerImpl(
    application: AlarmApplication,
    velnoDexManagerDependencyProvider: VelnoDexManagerDependencyProvider,
    velnoDexProperties: VelnoDexProperties,
    velnoDexDelegates: VelnoDexDelegates
) : VelnoDexManager, AlarmClient.AlarmClientListener, SynchronousSurfaceView.SurfaceListener {

    companion object {
        /**
         * Request code passed along with RECORD_AUDIO when startStreamIfSetup asks for the
         * microphone permission.
         */
        private const val RECORD_AUDIO_REQUEST_CODE = 109
    }

    val application: AlarmApplication
    private val velnoDexProperties: VelnoDexProperties
    /**
     * Lazy, so this is handed to the provider only on first use, after init has finished; the
     * first use is registerAsDelegate in attemptStream.
     */
    val mClient: VelnoDexManagerClient by lazy {
        velnoDexManagerDependencyProvider.provideVelnoDexManagerClient(application, this)
    }

    private val elnoRelCallDelegate: ElnoRelCallDelegate?
    private val velnoDexManagerDelegate: VelnoDexManagerDelegate
    private val streamSourceFactory: StreamSourceFactory
    private val sipStreamDelegate: SIPStreamDelegate?

    private val localCameraSettingsManager: LocalCameraSettingsManager
    private val resolutionCapabilitiesHelper: ResolutionCapabilitiesHelper
    private val localIpFinder: LocalIpFinder
    private val multiSystemAccessManager: IMultiSystemAccessManager
    private val liveVideoWritePermissionChecker: LiveVideoWritePermissionChecker
    private val elnoRelIntegrationV2PermissionsChecker: ElnoRelIntegrationV2PermissionsChecker
    private val customerId: Int
    /**
     * Keeps the Google sign-in prompt to one showing per refresh cycle; only refreshStream resets
     * it.
     */
    private val wasGoogleSignInAlreadyShown = AtomicBoolean(false)

    /**
     * Current stream. attemptStream overwrites it (even with null), the startStreamFrom methods
     * set it after play, and onEndCall clears it.
     */
    private var stream: StreamSource? = null
    /**
     * Holds the latest camera-list request bundle; its ARG_STREAM_REQUEST_TIME_STAMP entry is what
     * timeStampsMatch compares incoming reply bundles against.
     */
    private var streamRequestTimeStamp: Bundle
    /**
     * Key is the doorbell's capabilities; value is the endpoint reply, which stays null until
     * handleGetLiveVideoStreamResponse fills it in for webservice-endpoint doorbells.
     */
    private var targetDoorbell: SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>? = null
    /**
     * Stays empty until findLocalIp succeeds; only the SRTP stream properties use it.
     */
    private var localIp: String
    /**
     * Reset on each accepted attemptStream; once true, late local-IP results are ignored and
     * repeated onEndCall calls send nothing.
     */
    private var endStreamRequestSent = false
    /**
     * True once everything needed to start is ready; cleared when startStream builds a fresh
     * stream, after the sign-in prompt, on refresh and at teardown.
     */
    private val setup = AtomicBoolean(false)
    /**
     * True between surfaceCreated and surfaceDestroyed; the intercom path never sets it.
     */
    private val surfaceCreated = AtomicBoolean(false)
    private var bypassMicPermissionCheck = false

    init {
        this.application = application
        this.velnoDexProperties = velnoDexProperties

        elnoRelCallDelegate = velnoDexDelegates.elnoRelCallDelegate
        velnoDexManagerDelegate = velnoDexDelegates.velnoDexManagerDelegate
        streamSourceFactory = velnoDexDelegates.streamSourceFactory
        sipStreamDelegate = velnoDexDelegates.sipStreamDelegate

        localCameraSettingsManager = velnoDexManagerDependencyProvider.provideLocalCameraSettingsManager(application)
        multiSystemAccessManager = velnoDexManagerDependencyProvider.provideMultiSystemAccessManager()
        resolutionCapabilitiesHelper = velnoDexManagerDependencyProvider.provideResolutionCapabilitiesHelper(application)
        localIpFinder = velnoDexManagerDependencyProvider.provideLocalIpFinder()
        liveVideoWritePermissionChecker = velnoDexManagerDependencyProvider.provideLiveVideoWritePermissionChecker()
        elnoRelIntegrationV2PermissionsChecker = velnoDexManagerDependencyProvider.provideButterflyMXV2IntegrationPermissionChecker()

        customerId = application.selectedCustomerId
        streamRequestTimeStamp = velnoDexManagerDependencyProvider.provideTimestampBundle()

        localIp = ""
    }

    /**
     * Intercom mode sets up through elnoRelCallDelegate instead of the camera list, and its
     * surface callback does not open the surfaceCreated gate.
     */
    private val isIntercom: Boolean
        get() = velnoDexProperties.liveVideoDeviceEnum == LiveVideoDeviceEnum.BUTTERFLY_MX_PANEL

    /**
     * False when no doorbell is set or its key is not a CameraMember.
     */
    private val isNestCamera: Boolean
        get() = targetDoorbell?.key.let { it as? CameraMember }?.isNestCamera == true

    /**
     * Entry point for starting or resuming. A null targetDoorbell keeps the stored one, while
     * stream is always replaced. Both early error returns happen after these two fields are
     * stored.
     */
    override fun attemptStream(
        stream: StreamSource?,
        targetDoorbell: SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>?,
        bypassMicPermissionCheck: Boolean
    ) {
        if (targetDoorbell != null) {
            this.targetDoorbell = targetDoorbell
        }
        this.stream = stream

        if (velnoDexProperties.deviceId == -1) {
            velnoDexManagerDelegate.showErrorMessage(R.string.unkown_doorbell_error)
            return
        }

        if (!multiSystemAccessManager.hasSufficientPermissions(liveVideoWritePermissionChecker)) {
            velnoDexManagerDelegate.showErrorMessage(R.string.streaming_insufficient_permissions)
            return
        }

        // These resets and the client registration happen only after both checks pass; registering
        // first lets replies to the requests below reach onUpdate.
        this.bypassMicPermissionCheck = bypassMicPermissionCheck
        velnoDexManagerDelegate.setConnecting()
        endStreamRequestSent = false
        mClient.registerAsDelegate()

        // With no usable stream and setup not done, the network setup path is chosen and the
        // method returns. For example, refreshStream clears setup and passes a null stream, so it
        // lands here and goes to attemptIntercomSetup or getCameraList.
        if (!isValidStream && !setup.get()) {
            if (setup.get() && surfaceCreated.get()) {
                // even if we're stopped and restarted, if we're already set up, we don't need to make unecessary webservice requests again.
                BaseLogger.d("Already setup - no need to redo requests.")
                startStreamIfSetup()
            } else if (isIntercom) {
                attemptIntercomSetup()
            } else {
                getCameraList()
            }
            return
        }

        BaseLogger.d("Stream is not null. Try playing right away")
        // A usable stream or an earlier finished setup marks setup done, so startStreamIfSetup now
        // waits only on the surface and the permission checks.
        setup.set(true)
        startStreamIfSetup()
    }

    /**
     * Passing nulls keeps the stored targetDoorbell but drops the stream, and clearing setup
     * forces the full request path again. Resetting the sign-in flag allows the prompt to show
     * once more.
     */
    override fun refreshStream() {
        wasGoogleSignInAlreadyShown.set(false)
        setup.set(false)
        attemptStream(null, null, false)
    }

    /**
     * Intercom setup needs its own permission checker; it makes no camera-list request and goes
     * through neither gate here.
     */
    private fun attemptIntercomSetup() {
        if (!multiSystemAccessManager.hasSufficientPermissions(elnoRelIntegrationV2PermissionsChecker)) {
            velnoDexManagerDelegate.showErrorMessage(R.string.streaming_insufficient_permissions)
            return
        }

        elnoRelCallDelegate?.setUpCall()
    }

    /*
     * Webservice Helper Methods
     */
    private fun getCameraList() {
        BaseLogger.d("Sending GetDoorbellCameraListRequest")
        // The request carries the current time plus the helper's maximum resolution; the returned
        // bundle is merged into the stored timestamp bundle, replacing entries with the same keys.
        streamRequestTimeStamp.putAll(
            mClient.sendGetDoorbellCameraListRequest(
                System.currentTimeMillis(),
                resolutionCapabilitiesHelper.maxHeight,
                resolutionCapabilitiesHelper.maxWidth
            )
        )
    }

    private fun getStreamEndpoint() {
        BaseLogger.d("Sending GetLiveVideoStreamRequest")
        // Passes the stored timestamp bundle; handleGetLiveVideoStreamResponse checks its reply
        // against that same stored bundle.
        mClient.sendGetLiveVideoStreamRequest(
            streamRequestTimeStamp,
            velnoDexProperties.deviceId,
            velnoDexProperties.liveVideoDeviceEnum
        )
    }

    /*
     * Webservice Responses
     */
    override fun <T : BaseMwsResponse?> onUpdate(response: T, urkelBundle: Bundle) {
        // Only these two reply types are handled; any other response is ignored.
        when (response) {
            is GetDoorbellCameraListResponse -> handleGetDoorbellCameraListResponse(response, urkelBundle)
            is GetLiveVideoStreamResponse -> handleGetLiveVideoStreamResponse(response, urkelBundle)
        }
    }

    private fun handleGetDoorbellCameraListResponse(response: GetDoorbellCameraListResponse, urkelBundle: Bundle?) {
        BaseLogger.d("handleGetDoorbellCameraListResponse called.")
        // Stale replies from an earlier request are dropped without changing any state.
        if (!timeStampsMatch(streamRequestTimeStamp, urkelBundle)) {
            BaseLogger.d("Ignoring handleGetDoorbellCameraListResponse with timestamp mismatch.")
            return
        }

        if (!response.isSuccess) {
            BaseLogger.e("GetDoorbellCameraListResponse failed")
            // A failed list shows a retry prompt with both flags false and leaves setup unset.
            velnoDexManagerDelegate.showRetryStream(false, false)
            return
        }

        val doorbell = getTargetDoorbell(response)
        if (doorbell != null) {
            val entry = SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>(doorbell, null)
            velnoDexManagerDelegate.setDoorbell(entry)
            // A fresh entry with a null value replaces any earlier target, so an endpoint reply
            // from a previous doorbell is not reused.
            targetDoorbell = entry

            velnoDexManagerDelegate.onCameraLoaded()
            velnoDexManagerDelegate.updateDoorbellAssociatedItems()

            // Webservice-endpoint doorbells chain findLocalIp, then getStreamEndpoint, then
            // handleGetLiveVideoStreamResponse, which finally sets setup. Every other type is
            // ready to start at once.
            if (doorbell.streamConnectionType == StreamConnectionType.ENDPOINT_FROM_WEBSERVICE.value) {
                // if camera is endpoint from webservice type, we need to:
                // 1. findLocalIp
                // 2. getLiveVideoStreamEndpoint
                findLocalIp()
            } else {
                setup.set(true)
                startStreamIfSetup()
            }
        }

        // Checked after the lookup: if the device is missing from the list but an earlier target
        // is still stored, no error is shown.
        if (targetDoorbell == null) {
            BaseLogger.e("Unable to find target doorbell in camera list - deviceId = " + velnoDexProperties.deviceId)
            velnoDexManagerDelegate.showErrorMessage(R.string.unkown_doorbell_error)
        }
    }

    private fun handleGetLiveVideoStreamResponse(response: GetLiveVideoStreamResponse, urkelBundle: Bundle?) {
        BaseLogger.d("handleGetLiveVideoStreamResponse called.")
        if (!timeStampsMatch(streamRequestTimeStamp, urkelBundle)) {
            return
        }

        // An error shows a retry prompt with the first flag true and the reply's message; success
        // stores the reply as the entry value that startStream reads.
        if (response.hasError()) {
            BaseLogger.d("handleGetLiveVideoStreamResponse has an error. " + response.errorMessage)
            velnoDexManagerDelegate.showRetryStream(true, false, response.errorMessage)
        } else {
            targetDoorbell?.setValue(response)
            setup.set(true)
            startStreamIfSetup()
        }
    }

    /**
     * The defaults differ (-1 and -2), so a missing key on either side never matches. For example,
     * stored 5000 and reply 5000 gives true; stored 5000 with the reply key missing gives 5000 vs
     * -2, false; both missing gives -1 vs -2, false. A null bundle gives false.
     */
    private fun timeStampsMatch(bundle1: Bundle?, bundle2: Bundle?): Boolean {
        return bundle1 != null && bundle2 != null &&
                bundle1.getLong("ARG_STREAM_REQUEST_TIME_STAMP", -1L) ==
                bundle2.getLong("ARG_STREAM_REQUEST_TIME_STAMP", -2L)
    }

    private fun getTargetDoorbell(response: GetDoorbellCameraListResponse): CameraMember? {
        val cameraList = response.cameraList
        // The first camera with a matching deviceId wins, and any later duplicates are ignored. No
        // match returns null.
        val doorbell = cameraList.firstOrNull { it.deviceId == velnoDexProperties.deviceId }
        return doorbell?.let { CameraMember(it) }
    }

    /*
     * Local IP finder method
     */
    private fun findLocalIp() {
        BaseLogger.d("findLocalIp called.")
        // The result comes back through the delegate's handler. endStreamRequestSent drops results
        // that arrive after the stream was ended, so no endpoint request is sent for a stopped
        // stream.
        localIpFinder.findLocalIp(
            velnoDexManagerDelegate.getContext(),
            { success, localIP ->
                if (endStreamRequestSent) {
                    BaseLogger.w("OnLocalIpResultListener called after stream end.")
                } else {
                    // A null or empty address counts as failure, as does a false success flag.
                    if (success && localIP != null && localIP.isNotEmpty()) {
                        BaseLogger.d("Local Ip found.")
                        localIp = localIP
                        getStreamEndpoint()
                    } else {
                        BaseLogger.w("Unable to find local IP to start doorbell stream. $localIP")
                        velnoDexManagerDelegate.showRetryStream(false, false)
                    }
                }
            },
            velnoDexManagerDelegate.getHandler()
        )
    }

    /*
     * Start stream
     */
    private fun startStreamIfSetup() {
        // Called from attemptStream, the reply handlers and surfaceCreated. It does nothing until
        // both gates are open, so whichever event comes last triggers the start.
        val isSetup = setup.get()
        val isSurfaceCreated = surfaceCreated.get()

        BaseLogger.d("Verifying doorbell stream requirements for deviceId = " + velnoDexProperties.deviceId + " setup = " + isSetup + " surfaceCreated = " + isSurfaceCreated)
        if (isSetup && isSurfaceCreated) {
            if (isNestCamera && !GoogleSignInManager.isSignedIntoGoogleAccount() && !wasGoogleSignInAlreadyShown.get()) {
                // start Google Sign in process
                velnoDexManagerDelegate.attemptGoogleSignIn()
                // Clearing setup means a later surfaceCreated alone will not start the stream;
                // setup must be set again by a new attempt or reply.
                setup.set(false)
                wasGoogleSignInAlreadyShown.set(true)
            } else {
                // Without the bypass flag, a missing microphone permission triggers a request and
                // returns without starting.
                if (!bypassMicPermissionCheck && !velnoDexManagerDelegate.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    velnoDexManagerDelegate.requestAndroidPermissions(RECORD_AUDIO_REQUEST_CODE, Manifest.permission.RECORD_AUDIO)
                } else {
                    startStream()
                }
            }
        }
    }


    private fun startStream() {
        BaseLogger.d("startStream called.")

        // if we already have a stream, use it
        if (isValidStream) {
            // An existing stream is replayed as is, with no new source built.
            stream?.let { velnoDexManagerDelegate.play(it) }
        } else {
            // Cleared before building, so a later surfaceCreated cannot build a second stream
            // unless setup is set again.
            setup.set(false)
            targetDoorbell?.let { doorbell ->
                val key = doorbell.key
                val value = doorbell.value
                // The endpoint branch passes the stored reply, which may still be null.
                // startStreamFromGetLiveVideoStreamResponse then shows a retry prompt.
                if (key.streamConnectionType == StreamConnectionType.ENDPOINT_FROM_WEBSERVICE.value) {
                    startStreamFromGetLiveVideoStreamResponse(value)
                } else {
                    // Doorbells that do not use a webservice endpoint must hold a
                    // CameraMember key, otherwise this cast throws.
                    startStreamFromGetDoorbellCameraListResponse(key as CameraMember)
                }
            }
        }
    }

    /**
     * Create StreamProperties from GetLiveVideoStreamResponse and play the appropriate stream.
     *
     * @param response - the GetLiveVideoStreamResponse.
     */
    private fun startStreamFromGetLiveVideoStreamResponse(response: GetLiveVideoStreamResponse?) {
        BaseLogger.d("startStreamFromGetLiveVideoStreamResponse called.")
        val endpoint = response?.videoStreamEndpoint
        // A missing endpoint shows a retry prompt with the first flag true and leaves stream
        // unchanged.
        if (endpoint == null || response == null) {
            BaseLogger.d("videoStreamEndpoint is null.")
            velnoDexManagerDelegate.showRetryStream(true, false)
            return
        }

        val templateId = Identifier(response.macAddress, "")

        // SRTP uses createSkybellStream with the found localIp, SIP uses createSipStream with
        // sipStreamDelegate, and every other protocol falls through to createStream with the RTSP
        // properties.
        val streamSource = when (endpoint.streamType) {
            StreamProtocolEnum.SRTP -> {
                streamSourceFactory.createSkybellStream(velnoDexManagerDelegate.getContext(), endpoint.srtpProperties.toStreamProperties(
                    response.defaultUpstreamAudioVolume,
                    templateId,
                    velnoDexProperties.isDownstreamAudioMutedOnStart,
                    localIp
                ))
            }
            StreamProtocolEnum.SIP -> {
                streamSourceFactory.createSipStream(velnoDexManagerDelegate.getContext(), endpoint.sipProperties.toSipStreamProperties(templateId, true, sipStreamDelegate))
            }
            else -> {
                streamSourceFactory.createStream(velnoDexManagerDelegate.getContext(), endpoint.rtspProperties.toStreamProperties(
                    response.defaultUpstreamAudioVolume,
                    templateId,
                    velnoDexProperties.isDownstreamAudioMutedOnStart
                ))
            }
        }
        // The source goes to the delegate first and is stored second, after which isValidStream
        // reflects it.
        velnoDexManagerDelegate.play(streamSource)
        stream = streamSource
    }

    /**
     * Create StreamProperties from GetDoorbellCameraListResponse and play the appropriate stream.
     *
     * @param member - the selected CameraMember.
     */
    private fun startStreamFromGetDoorbellCameraListResponse(member: CameraMember) {
        // The WebRTC path only asks the delegate for a surface and never sets stream, so
        // isValidStream stays false for it. onEndCall relies on isNestCamera to tear it down
        // anyway.
        if (member.isNestCamera && member.supportsWebRTC()) {
            // Create WebRTC video view
            velnoDexManagerDelegate.createWebRTCSurface()
        } else {
            BaseLogger.d("startStreamFromGetDoorbellCameraListResponse called")
            val localManager = localCameraSettingsManager
            val customerId = customerId
            val cameraListItem = member.cameraListItem
            // Upstream speaker volume comes from local settings keyed by the customerId captured
            // at construction, not by a customer selected later.
            val streamProperties = member.toStreamProperties2wa(
                localManager.getUpstreamCameraSpeakerVolume(customerId, cameraListItem),
                member.supportsUpstreamAudio(),
                velnoDexProperties.isDownstreamAudioMutedOnStart
            )
            val streamSource = streamSourceFactory.createVpnStream(velnoDexManagerDelegate.getContext(), streamProperties)

            velnoDexManagerDelegate.play(streamSource)
            stream = streamSource
        }
    }

    /**
     * Stops the stream and sends the end-stream request once.
     */
    override fun onEndCall() {
        BaseLogger.d("onEndCall called.")
        // The flag makes repeated calls (onStop, surfaceDestroyed, or a direct end) send the
        // request and notify the delegate only once per attempt.
        if (!endStreamRequestSent) {
            BaseLogger.d("Sending endCall request.")
            endStreamRequestSent = true

            // No end request goes out for isNestCamera doorbells or for intercoms.
            if (!isNestCamera && !isIntercom) {
                mClient.sendEndLiveStreamRequest(velnoDexProperties.deviceId, velnoDexProperties.liveVideoDeviceEnum)
            }

            // Cleanup runs for a real stream or for the WebRTC case, which has no stored stream.
            if (isValidStream || isNestCamera) {
                setup.set(false, )
                stream = null
                velnoDexManagerDelegate.onVelnoDexStopped()
            }

            // The intercom end callback fires only when a non-empty callGuid exists.
            if (isIntercom && velnoDexProperties.callGuid.isNullOrEmpty().not()) {
                velnoDexManagerDelegate.onIntercomEndCall()
            }
        }

        // Runs on every call, including repeats after the end request was already sent.
        clearDelegates()
    }

    override fun onRetryDialogConfirmed(tag: String) {}

    override fun onRetryDialogCanceled(tag: String) {}

    /*
     * Unused methods
     */
    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T) {}

    override fun <T : BaseMwsResponse> onUberPollingTimeout(response: T, bundle: Bundle) {}

    override fun <T : BaseMwsResponse> onUberPollingSucceeded(response: T, bundle: Bundle) {}

    override fun onRequestFinished(urkelBundle: Bundle) {}

    override fun onPollingStarted(urkelBundle: Bundle) {}

    /*
     * Surface view methods
     */
    override fun surfaceCreated() {
        BaseLogger.d("surfaceCreated called.")

        // start stream if we have already setup the info required to start the stream
        if (!isIntercom) {
            surfaceCreated.set(true)
            startStreamIfSetup()
        }
    }

    override fun surfaceDestroyed() {
        BaseLogger.d("surfaceDestroyed called.")
        surfaceCreated.set(false)
        // A null stream makes the comparison false, so only a live stream that does not keep
        // streaming during handoff triggers a full stop.
        if (stream?.isStreamingDuringHandoff == false) {
            onStop()
        } else {
            // no stream, or it keeps streaming during handoff: just clear the delegates
            clearDelegates()
        }
    }

    override fun onStop() {
        BaseLogger.d("onStop called.")
        // Stopping is the same as ending the call, including the single end request and the client
        // unregistration.
        onEndCall()
    }

    /**
     * Method for determining whether or not we already have a valid StreamSource
     *
     * @return - True if we have a non-null StreamSource. False otherwise.
     */
    private val isValidStream: Boolean
        get() = stream != null && !stream!!.isNull

    private fun clearDelegates() {
        // Undoes registerAsDelegate from attemptStream, so later replies no longer reach onUpdate.
        mClient.unregisterFromDelegates()
    }
}
