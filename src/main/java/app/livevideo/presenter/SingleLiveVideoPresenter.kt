/*
 * Drives one camera's live stream. startStream(camera, ...) defers to the view until the first
 * frame has rendered. After that, when canAutoPlay holds, it builds a VelnoDexPresenter through
 * VelnoDexManagerFactoryImpl, with this object acting as main-thread handler, stream listener and
 * delegate, and keeps it in presenterState. It then starts the inherited stream and that presenter
 * together. Stream and loading callbacks forward to presenterState as onStop, onSurfaceReady or
 * onSurfaceDestroyed. updateCameraStatus and hideLoading put back a NoOpStreamCallbacks, which
 * canAutoPlay reads as "no session", so the next start may build a new one.
 */
package app.livevideo.presenter

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics4.VpnDelayAnalytics
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum as ConnectionState
import app.camera2.CameraMember
import app.camera2.HandoffStreamSource
import app.camera2.StreamCapabilities
import app.camera2.StreamRegistry
import app.core2.AlarmAppContract
import app.doorbell.StreamSourceFactoryParams
import app.velnodex.VelnoDexDelegates
import app.velnodex.VelnoDexDependencies
import app.velnodex.VelnoDexManager
import app.velnodex.VelnoDexManagerFactoryImpl
import app.velnodex.VelnoDexPresenter
import app.velnodex.VelnoDexProperties
import app.velnodex.NoOpStreamCallbacks
import app.velnodex.StreamFactoryImpl
import app.googlesignin.GoogleSignInManager
import app.settings.AppSettings
import app.threading.MainThreadHandler2
import app.ui.doorbell.WebRtcEglHolder
import app.util3.ControlVisibilityTimer
import app.util4.Logger2
import app.video.live2.LiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import java.util.AbstractMap
import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * Presenter for a single live video camera that plays its stream through a [VelnoDexPresenter].
 */
@StabilityInferred(parameters = 0)
open class SingleLiveVideoPresenter(liveVideoPresenterListener: LiveVideoModel, application: AlarmAppContract, shouldPlaySoundByDefault: Boolean, controlVisibilityTimer: ControlVisibilityTimer<CameraMember>?, currentPlayer: HandoffStreamSource, provider: AppSettings) :
    LiveVideoPresenter(
        liveVideoPresenterListener,
        application,
        GoogleSignInManager,
        shouldPlaySoundByDefault,
        controlVisibilityTimer,
        currentPlayer,
        MainThreadHandler2(),
        provider,
    ),
    VelnoDexManager {
    /**
     * Set just before the stream is started in startStream; onStreamStart subtracts it to log the
     * connect time. It stays 0 until the first start, so an earlier onStreamStart logs the raw
     * clock value.
     */
    private var startTimeMillis: Long = 0

    /**
     * Handed to the factory's create call as velnoDexManagerDependencyProvider whenever a VelnoDex
     * presenter is built.
     */
    private var streamFactory: VelnoDexDependencies? = null

    /**
     * A lambda, so hasNextCamera() is checked again on every call instead of once at
     * construction.
     */
    private var playbackAllowed: () -> Boolean = {
        hasNextCamera()
    }

    /**
     * Holds the current VelnoDex presenter. A NoOpStreamCallbacks instance means none is active,
     * and canAutoPlay requires that before a new one is built.
     */
    private var presenterState: VelnoDexPresenter = NoOpStreamCallbacks()
    /**
     * Ignores all three arguments and reports the active stream as failed to connect.
     */
    override fun showRetryStream(
        showStreamError: Boolean,
        hasStreamEnded: Boolean,
        errorMessage: String?,
    ) {
        onStreamFailedToConnect(activeStream)
    }

    override val context: Context get() {
        return appServices.context
    }

    override fun showCameraList(
        view: LiveVideoView,
        visibleViews: List<LiveVideoView>,
        shouldAutoStart: Boolean,
    ) {}

    override fun showError2(errorMessage: String) {}
    override fun createDecoderInitListener(camera: CameraMember): DecoderInitListener {
        return getView().createDecoderInitListener(camera)
    }

    override fun getEglBase(): EglBase {
        return WebRtcEglHolder.getEglBase()
    }

    override fun startStream(stream: StreamSource) {
        Logger2.logVerbose("play called.")
        playStream(activeStream, stream)
    }

    /**
     * The presenter is its own MainThreadHandler, so work posted through getHandler(), such as the
     * onStop in onStreamStop, runs through this object's implementation.
     */
    override fun getHandler(): MainThreadHandler {
        return this
    }

    override fun onRequestPermissionsResult2(requestCode: Int, permissions: Array<out String>?) {
        handlePermissionResult()
    }

    /**
     * The ratio is stored so that startStream and updateCameraStatus can reapply or register it
     * later.
     */
    override fun onStreamAspectRatioChanged(stream: StreamSource?, aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        getView()?.setZoomLevel(camera, aspectRatio)
    }

    /**
     * Logs the connect time; for example, a start at 1000 ms and this call at 1800 ms logs 800. It
     * then marks playback started, shows the stream as connected under its type string and
     * refreshes the model.
     */
    override fun onStreamStart(stream: StreamSource) {
        val elapsed: Long = System.currentTimeMillis()
        Logger2.logVerbose("onStreamStart: ${elapsed - startTimeMillis}")
        streamLogger?.markPlayingStarted()
        updateUiStreamConnected(activeStream.streamType?.str, true)
        model.refresh()
    }

    override fun hasPermission(permission: String): Boolean {
        // Reports false when no view is attached.
        return getView()?.hasPermission(permission) ?: false
    }

    override fun onStreamStop(stream: StreamSource) {
        // The base handling runs first. onStop is posted rather than called, so it runs after this
        // callback returns.
        super.onStreamStop(stream)
        getHandler().post {
            presenterState.onStop()
        }
    }

    override fun onStreamReady(camera: CameraMember) {
        super.onStreamReady(camera)
        presenterState.onSurfaceDestroyed()
    }

    override fun onStreamClosed() {}

    override fun onStreamReady() {}

    override fun onStreamError3() {
        handleStreamError()
    }

    override fun onStreamPaused() {}

    override fun onStreamResumed() {
        restartStream()
    }

    override fun onStreamStarted() {
        Logger2.logVerbose("updateDoorbellReaderItems called.")
    }

    override fun onStreamEnded() {}

    /**
     * Replaces presenterState with a no-op so that a later startStream can build a fresh session.
     * The aspect ratio is registered under this.camera's identifier (the field, not the camera
     * argument) and only when one has been recorded.
     */
    override fun updateCameraStatus(
        streamHandoffHelper: StreamRegistry?,
        camera: CameraMember?,
    ) {
        super.updateCameraStatus(streamHandoffHelper, camera)
        presenterState = NoOpStreamCallbacks()
        // The local copy lets the null check smart-cast a mutable property.
        val aspectRatio = aspectRatio
        if (aspectRatio != null) {
            streamHandoffHelper?.registerAspectRatio(this.camera.identifier, aspectRatio.toFloat())
        }
    }

    override fun refreshThumbnail(camera: CameraMember) {
        presenterState.onSurfaceReady()
    }

    override fun clearSelection() {}

    override fun onStreamStarted(camera: CameraMember) {
        postApplyStreamState(false)
        presenterState.onSurfaceDestroyed()
    }

    override fun showLoading() {}

    override fun showLoading(camera: CameraMember) {
        presenterState.onSurfaceReady()
    }

    /**
     * Stops the active stream only when it exists and is not a null object, then resets
     * presenterState.
     */
    override fun hideLoading() {
        if (activeStream != null && !activeStream.isNull()) {
            activeStream.stop()
        }
        presenterState = NoOpStreamCallbacks()
    }

    override fun showPermissionRequest() {
        Logger2.logVerbose("updateDoorbellAssociatedItems called.")
    }

    override fun getVideoSink(camera: CameraMember): VideoSink {
        return getView().createVideoSink(camera)
    }

    /**
     * True only when playback is allowed now, no VelnoDex session is held, and the camera is not
     * recording.
     */
    private fun canAutoPlay(cameraMember: CameraMember): Boolean {
        return this.playbackAllowed.invoke() && this.presenterState is NoOpStreamCallbacks && !cameraMember.isRecording
    }

    override fun startStream(
        camera: CameraMember,
        streamSource: StreamSource?,
        bypassMicPermissionCheckIgnored: Boolean,
    ) {
        // Until the first frame has rendered, the view alone starts the stream and nothing else
        // happens: the camera is not stored and no session is built.
        if (!isFirstFramedRendered) {
            getView()?.startStream(camera)
            return
        }

        // Does nothing when no view is attached.
        getView()?.let { view ->

            this.camera = camera

            // A session is built only when canAutoPlay holds. Otherwise the existing
            // presenterState, which may be the no-op, receives the start below.
            if (canAutoPlay(camera)) {
                // deviceId is taken from camera.streamCount. Downstream audio starts muted when
                // the speaker is not enabled by default.
                val velnoDexProperties = VelnoDexProperties(
                    dashboardRequestWasMade = false,
                    deviceId = camera.streamCount,
                    liveVideoDeviceEnum = ConnectionState.DOORBELL,
                    isDownstreamAudioMutedOnStart = speakerEnabledByDefault.not(),
                )

                rtspProperties = camera.createStreamProperties(1.0F, camera.isStreamingRequired, true)

                // This presenter fills every listener role, so stream events come back to the
                // overrides in this class.
                val streamSourceFactoryParams = StreamSourceFactoryParams(
                    mainThreadHandler = this,
                    streamListener = this,
                    streamAdapter = this,
                    pushToTalkListener = this,
                    streamAnalyticsListener = VpnDelayAnalytics(),
                    webRTCStreamListener = this,
                )

                val streamFactoryImpl = StreamFactoryImpl(params = streamSourceFactoryParams)

                presenterState = VelnoDexManagerFactoryImpl(
                    velnoDexProperties = velnoDexProperties,
                    velnoDexDelegates = VelnoDexDelegates(
                        velnoDexManagerDelegate = this,
                        streamSourceFactory = streamFactoryImpl,
                        elnoRelCallDelegate = null,
                    ),
                ).create(
                    alarmApplication = appServices,
                    velnoDexManagerDependencyProvider = streamFactory,
                )
            }

            // The lambda is evaluated again here, so this check can differ from the one made
            // inside canAutoPlay.
            if (this.playbackAllowed.invoke()) {
                startTimeMillis = System.currentTimeMillis()
                Logger2.logVerbose("Start time = $startTimeMillis")
                super.startStream(camera, streamSource, bypassMicPermissionCheckIgnored)
                // Receives the same source and bypass flag as the base start. When no session was
                // built, the call goes to the no-op.
                presenterState.startVelnoDex(streamSource, null, bypassMicPermissionCheckIgnored)

                val zoom = aspectRatio

                if (zoom != null) {
                    view.setZoomLevel(this.camera, zoom.toFloat())
                }
            } else {
                // When playback is not allowed, the model selects the tab for camera.streamCount
                // instead.
                model.selectTab(camera.streamCount)
            }
        }
    }

    /**
     * Stores the new source on the handoff source first, because both branches below act on it.
     */
    private fun playStream(handoffSource: HandoffStreamSource, stream: StreamSource) {
        handoffSource.streamSource = stream
        // A stream already running during handoff is transferred to this presenter and its handler
        // is rebound. The UI is marked connected at once, because no fresh start callback follows.
        if (handoffSource.isStreamingDuringHandoff()) {
            Logger2.logVerbose("Handing off stream.")
            handoffSource.handOffStream(this, this, this)
            handoffSource.setMainThreadHandler(this)
            updateUiStreamConnected(handoffSource.streamType?.str, true)
        } else {
            handoffSource.play()
        }
    }

    override fun showDoorbell(targetDoorbell: AbstractMap.SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>) {}

    /**
     * The SRTP properties are stored before onReset2 runs, so the reset sees them.
     */
    override fun setStreamProperties(streamProperties: SrtpStreamProperties) {
        srtpProperties = streamProperties
        onReset2()
    }

    override fun showErrorMessage(errorMessage: Int) {
        // The integer is forwarded unchanged to model.setVolume.
        model.setVolume(errorMessage)
    }
}
