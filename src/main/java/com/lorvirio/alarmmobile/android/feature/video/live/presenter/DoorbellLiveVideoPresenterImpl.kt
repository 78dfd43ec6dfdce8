/*
 * Drives doorbell live video by extending the general live video presenter and serving as the
 * delegate of a VelnoDexManager. startVideoStream checks streaming permission, builds a real
 * manager through VelnoDexManagerFactoryImpl only while the placeholder DummyVelnoDexManagerImpl
 * is held, then starts the base stream and asks the manager to attempt a stream. The manager calls
 * back through play, setConnecting, showErrorMessage and showRetryStream, and surface created or
 * destroyed events are forwarded to it. Clicking fullscreen or a VelnoDex stop swaps the
 * placeholder back in, so the next start builds a new manager.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum
import app.velnodex.VelnoDexDelegates
import app.velnodex.VelnoDexManager
import com.lorvirio.alarmmobile.android.feature.video.doorbell.VelnoDexManagerDelegate
import com.lorvirio.alarmmobile.android.feature.video.doorbell.VelnoDexManagerDependencyProvider
import app.velnodex.VelnoDexManagerFactoryImpl
import app.velnodex.VelnoDexProperties
import com.lorvirio.alarmmobile.android.feature.video.doorbell.DummyVelnoDexManagerImpl
import com.lorvirio.alarmmobile.android.feature.video.doorbell.StreamSourceFactoryImpl
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.LiveVideoView
import app.camera2.CameraMember
import app.camera2.StreamCapabilities
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer
import app.camera2.StreamRegistry
import com.lorvirio.alarmmobile.android.feature.video.live.util.ForcedDelayStreamAnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger

import java.util.AbstractMap

/**
 * Live Video module functionality. Implementation
 */
class DoorbellLiveVideoPresenterImpl(liveVideoPresenterListener: LiveVideoPresenterListener,
                                     application: AlarmApplication,
                                     isSingleView: Boolean,
                                     streamEntryDebouncer: Debouncer<CameraMember>?,
                                     currentStream: PersistentStreamPlayer)
    : LiveVideoPresenterImpl(liveVideoPresenterListener, application, isSingleView, streamEntryDebouncer, currentStream),
        VelnoDexManagerDelegate {

    /**
     * Handed as is to makeVelnoDexSetupManager each time a manager is built.
     */
    private var velnoDexManagerDependencyProvider: VelnoDexManagerDependencyProvider? = null

    /**
     * Time the stream was requested, logged against the time onStreamStart is called.
     */
    private var startTime: Long = 0

    /**
     * Placeholder whose type marks that no real manager exists yet;
     * shouldCreateVelnoDexSetupManager tests for it with an is check.
     */
    private var velnoDexManager: VelnoDexManager = DummyVelnoDexManagerImpl()

    /**
     * Held as a lambda so the support check runs again on every call, both when deciding to build
     * a manager and when choosing how to start.
     */
    private var checkDoorbellsInVideoDelegate: () -> Boolean = { Utils.shouldSupportDoorbellsInVideoCard() }

    /**
     * One instance shared by every manager this presenter builds.
     */
    private val sipStreamDelegate = SipStreamDelegate()

    //region Doorbell Stream

    override fun setDoorbell(targetDoorbell: AbstractMap.SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse>) {}

    override fun startVideoStream(camera: CameraMember, source: StreamSource?, isSingleStream: Boolean) {

        // Without permission the view shows a notice and nothing else runs: no camera is recorded
        // and no manager is built.
        if (!hasStreamingPermission()) {
            getView()?.showNoStreamingPermissionsText(camera)
            return
        }

        // With no view attached the call does nothing at all.
        getView()?.let { view ->
            mLastCameraSelected = camera

            if (shouldCreateVelnoDexSetupManager(camera)) {
                val properties = VelnoDexProperties(camera.getDeviceId(),
                        sipDeviceName = null,
                        doorbellDeviceType = LiveVideoDeviceEnum.DOORBELL,
                        shouldOpenDoorImmediately = !mShouldPlaySoundByDefault)

                // A new analytics logger goes with each manager built.
                val streamAnalyticsLogger = ForcedDelayStreamAnalyticsLogger()

                // This presenter fills the delegate slot and all four listener slots of the stream
                // source factory.
                val factory = VelnoDexManagerFactoryImpl(properties,
                        VelnoDexDelegates(this,
                                StreamSourceFactoryImpl(this, this, this, this, streamAnalyticsLogger),
                                sipStreamDelegate,
                                null))
                velnoDexManager = factory.makeVelnoDexSetupManager(mAlarmApplication,
                        velnoDexManagerDependencyProvider)
            }

            // When doorbells in video are not supported, starting is handed to the listener by
            // device id and no manager stream is attempted.
            if (checkDoorbellsInVideoDelegate()) {
                startTime = System.currentTimeMillis()
                BaseLogger.d("Start time = $startTime")

                // The base presenter starts first, then the manager attempts its own stream with
                // the same, possibly null, source.
                super.startVideoStream(camera, source, isSingleStream)

                velnoDexManager.attemptStream(source, null, isSingleStream)

                // Apply an aspect ratio the stream has already reported
                mAspectRatio?.let {
                    // mAspectRatio holds a ratio reported earlier by onStreamAspectRatioChanged,
                    // so a restart sizes the view without waiting for a new report.
                    view.updateAspectRatio(mLastCameraSelected, it)
                }
            } else {
                mLiveVideoPresenterListener.startVelnoDex(camera.getDeviceId())
            }
        }
    }

    /**
     * Example: a real manager already held gives false and it is reused; a Nest camera also gives
     * false, leaving the placeholder in place for attemptStream.
     */
    private fun shouldCreateVelnoDexSetupManager(model: CameraMember): Boolean {
        return checkDoorbellsInVideoDelegate() && velnoDexManager is DummyVelnoDexManagerImpl && !model.isNestCamera
    }

    override fun fullscreenDoorbellButtonClicked() {
        // The preview frame is shown and the manager dropped before the base handling runs, so a
        // later start builds a fresh manager.
        displayPreviewFrame()
        velnoDexManager = DummyVelnoDexManagerImpl()
        super.fullscreenDoorbellButtonClicked()
    }

    override fun updateDoorbellAssociatedItems() {
        BaseLogger.d("updateDoorbellAssociatedItems called.")
    }

    //endregion

    //region StreamListener

    /**
     * Callback when a stream starts.
     *
     * @param stream StreamSource playing
     */
    override fun onStreamStart(stream: StreamSource) {
        // Logs the delay since the request, such as 2500 for a request at 1000 and a start at
        // 3500.
        BaseLogger.d("onStreamStart: ${System.currentTimeMillis() - startTime}")
        // Uses the type of mCurrentStream rather than the stream passed in.
        updateUiStreamConnected(mCurrentStream.streamType, true)
        mLiveVideoPresenterListener.unregisterAudioFocus()
    }

    override fun onStreamStop(stream: StreamSource) {
        super.onStreamStop(stream)
        // Posted through this presenter's own handler, so onStop runs after the base stop handling
        // and on whichever manager is held when the task runs.
        handler.post { velnoDexManager.onStop() }
    }

    /**
     * Callback when a stream find an aspect ratio. We need to update our view based on that
     *
     * @param stream      the StreamSource calling back.
     * @param aspectRatio the designated aspect ratio
     */
    override fun onStreamAspectRatioChanged(stream: StreamSource?, aspectRatio: Float) {
        // The ratio is always stored but only pushed to the view in single view mode; the stored
        // value is reused on later starts and registration.
        mAspectRatio = aspectRatio
        if (mLiveVideoPresenterListener.isSingleViewMode) {
            getView()?.updateAspectRatio(mLastCameraSelected, aspectRatio)
        }
    }

    override fun registerActiveStream(streamHandoffHelper: StreamRegistry?) {
        super.registerActiveStream(streamHandoffHelper)
        // The ratio is registered under the camera identifier only once one is known.
        mAspectRatio?.let { streamHandoffHelper?.registerAspectRatio(mLastCameraSelected.toIdentifier(), it) }
    }

    //endregion

    //region MainThreadHandler

    /**
     * @return Handler.
     */
    override fun getHandler(): MainThreadHandler {
        // The presenter is its own MainThreadHandler, which is why it also goes to playStream as
        // the handler.
        return this
    }

    //endregion

    //region VelnoDexSetupManagerDelegate

    override fun attemptGoogleSignIn() {}

    override fun getContext(): Context {
        return mAlarmApplication.context
    }

    override fun hasPermission(permission: String): Boolean {
        // No attached view means the permission is reported as not held.
        return getView()?.hasPermission(permission) ?: false
    }

    override fun requestAndroidPermissions(requestCode: Int, permissions: Array<out String>) {
        // Request code and permissions are ignored; the microphone permission is always requested.
        requestMicPermission()
    }

    override fun setConnecting() {
        onStateConnecting()
    }

    override fun showErrorMessage(messageId: Int) {
        mLiveVideoPresenterListener.showErrorMessage(messageId)
    }

    override fun play(source: StreamSource) {
        BaseLogger.d("play called.")
        playStream(mCurrentStream, source)
    }

    private fun playStream(currentStream: PersistentStreamPlayer, source: StreamSource) {
        // The player is always initialized with the new source first; a stream still running from
        // a handoff is reattached instead of played again.
        currentStream.init(source)

        if (currentStream.isStreamingDuringHandoff) {
            BaseLogger.d("Handing off stream.")

            // Clears the handoff flag and rebinds listeners and the handler to this presenter so
            // callbacks reach it.
            currentStream.setIsBeingHandedOff(false)
            currentStream.streamListener = this
            currentStream.pushToTalkListener = this
            currentStream.setMainThreadHandler(this)

            val surface = surfaceForVideoStream
            // With no surface the output is left unset, yet the UI is still marked connected.
            surface?.let {
                currentStream.setOutputSurface(it)
            }
            updateUiStreamConnected(currentStream.streamType, true)
        } else {
            currentStream.play()
        }
    }

    /**
     * Callback when we get an the rtsp surface created event.
     *
     * @param selectedItem the selected CameraMember.
     */
    override fun rtspSurfaceCreated(selectedItem: CameraMember) {
        // Both rtsp and synchronous surface events are forwarded to the current manager, which may
        // be the placeholder.
        velnoDexManager.surfaceCreated()
    }

    /**
     * Callback when we get an the rtsp surface destroyed event.
     *
     * @param selectedItem the selected CameraMember.
     */
    override fun rtspSurfaceDestroyed(selectedItem: CameraMember) {
        // Base cleanup runs before the manager learns the surface is gone.
        super.rtspSurfaceDestroyed(selectedItem)
        velnoDexManager.surfaceDestroyed()
    }

    override fun restartStream() {}

    override fun createWebRTCSurface() {}

    override fun hasAttemptedToStream(view: LiveVideoView, currentlyVisible: List<LiveVideoView>, hasAttemptedToStream: Boolean) {}

    override fun onCameraLoaded() {}

    override fun onIntercomEndCall() {}

    override fun doorbellSynchronousSurfaceCreated(selectedItem: CameraMember) {
        velnoDexManager.surfaceCreated()
    }

    override fun doorbellSynchronousSurfaceDestroyed(selectedItem: CameraMember) {
        // The synchronous path marks the UI as ended before telling the manager.
        updateUiStreamEnded(false)
        velnoDexManager.surfaceDestroyed()
    }

    override fun onVelnoDexStopped() {
        // The player is stopped unless it is its null object, then the placeholder returns so the
        // next start builds a new manager.
        mCurrentStream?.let { if (!it.isNull) it.stop() }
        velnoDexManager = DummyVelnoDexManagerImpl()
    }

    override fun showRetryStream(shouldAttemptRetry: Boolean, showError: Boolean, errorMessage: String?) {
        // Every argument is ignored; each retry request is handled as a failed connection of the
        // current stream.
        onStreamFailedToConnect(mCurrentStream)
    }

    //endregion
}
