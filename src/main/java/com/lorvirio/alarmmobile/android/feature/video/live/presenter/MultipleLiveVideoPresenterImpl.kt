package com.lorvirio.alarmmobile.android.feature.video.live.presenter

import android.os.Parcelable
import android.view.View
import app.ambient.data.SystemGroupStore
import app.ambient.devices.AmbientDevicePresenter
import app.analytics4.UiEvent
import app.camera.presentation.TalkMode
import app.camera.settings.VideoFeatureGate
import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.camera2.StreamPlayerAspect
import app.capability.DeviceCapabilities
import app.core2.AlarmAppContract
import app.googlesignin.GoogleSignInManagerApi
import app.livevideo.item.LiveVideoItem
import app.livevideo.presenter.LiveVideoCallbacks
import app.livevideo.presenter.PtzPresetListener
import app.model2.MenuItem2
import app.streamlog.UploadTask
import app.ui.doorbell.MicButtonState
import app.util2.AlertType
import app.util2.ZoomController
import app.video.clips.DeviceStatusProvider
import app.video.live2.LiveVideoFragment
import com.lorvirio.alarmmobile.android.feature.video.businessobject.LiveVideoDeviceEnum
import app.video.live2.LiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model.TalteRixModeInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.CameraResolutionInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.GetOpenEyeStreamPropertiesResponse
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.ResolutionInfo
import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.RtspStreamToken
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.codec.model.StreamResolution
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset
import di.AppModule
import nest.properties.NestPropertiesSource
import sytator.SytaTor
import trouble.sheet.TroubleItemActionSheetItem

/**
 * The multi-camera live screen's presenter (written: no file held it). It is built by the live
 * fragments and the dashboard video card and extended by the MVTU presenter. It holds the camera
 * groups of the cached camera list, the presenters of the pages bound on screen and the screen's
 * states (attached view, active, visible, paused, fullscreen, selected position), and forwards to
 * the view the stream starts and the view states that the camera presenters ask of their host.
 * Host requests that no file shows how to serve (server requests, screens to open, sirens, PTZ,
 * talk) do nothing here; the queries that nothing answers are false, 0 or null.
 */
open class MultipleLiveVideoPresenterImpl(
    protected val mAlarmApplication: AlarmAppContract,
    protected val multiSystemAccessManager: SystemGroupStore,
    googleSignInManagerHelper: GoogleSignInManagerApi,
    nestPropertiesManager: NestPropertiesSource,
    private val tag: String,
    dependencyProvider: AppModule,
    includeDoorbellCams: Boolean,
    returningToAdtDashboard: Boolean,
    private val allCamerasDescription: String,
    private val cachedOpenEyeResponses: Map<CameraMember, GetOpenEyeStreamPropertiesResponse?>?,
    cachedCameraResolutionInfoResponses: Map<String, CameraResolutionInfo?>?,
    enhancedModeAnimColor: Int,
    resolutionCapabilities: StreamResolution,
    comingFromFeatureScreen: Boolean,
) : MultipleLiveVideoPresenter {
    protected val mCameraGroupModelManager = CameraGroupList()

    /** The presenters of the pages bound on screen (added on bind, removed when a page leaves the window). */
    protected val visiblePresenters = mutableListOf<LiveVideoCallbacks?>()

    protected var view: MultipleLiveVideoView? = null
    private var active = false
    private var visible = false
    private var paused = false
    private var finished = false
    private var fullscreen = false
    private var singleCameraMode = false
    private var launchedFromShortcut = false
    private var recording = false
    private var selectedPosition = 0

    /** The groups that the view's list shows. */
    protected open fun getRecyclerBriteVio(cameraGroup: CameraGroupModel?): List<CameraGroupModel> =
        mCameraGroupModelManager.currentGroupItems

    /** Shows the groups on the view from the given position. */
    protected open fun showCameraGroup(view: MultipleLiveVideoView, cameraGroupModels: List<CameraGroupModel>, position: Int) {
        selectedPosition = position
        view.showCameraList(cameraGroupModels, cameraGroupModels.size)
        view.setSelectedPosition(position)
    }

    override fun activateSiren(p0: CameraMember?) {}
    override fun allowsDoorbellAutoPlay(): Boolean = false
    override fun attachView(view: MultipleLiveVideoView?, viewProperties: DeviceCapabilities?) {
        this.view = view
    }
    override fun bindCamera(p0: CameraMember?, p1: VideoFeatureGate?) {}
    override fun bindSettings(p0: LiveVideoFragment?, p1: Boolean, p2: TalkMode?) {}
    override fun canChangePrivacyMode(): Boolean = false
    override fun canRecord(p0: CameraMember?): Boolean = false
    override fun canSwitchCamera(): Boolean = false
    override fun clear() {}
    override fun correctStatus(p0: CameraMember?) {}
    override fun deactivateSiren(p0: CameraMember?) {}
    override fun detach() {
        view = null
    }
    override fun disconnectCamera(p0: CameraMember?) {}
    override fun finishView() { view?.finishView() }
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getAmbientDevicePresenter(): AmbientDevicePresenter? = null
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getCameraInfo(p0: CameraMember?): StreamPlayerAspect? = null
    override fun getCurrentIndex(): Int = 0
    override fun getDataSource(): UploadTask? = null
    override fun getItem(p0: Int): SytaTor? = null
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getLiveStream(): AmbientDevicePresenter? = null
    override fun getLiveView(): MultipleLiveVideoView? = view
    override fun getLocation(): String? = null
    override fun getMediaSessionId(p0: Identifier<*>?): String? = null
    override fun getModel(): PtzPresetListener? = view as? PtzPresetListener
    override fun getOpenEyeProperties(p0: CameraMember?): GetOpenEyeStreamPropertiesResponse? = cachedOpenEyeResponses?.get(p0)
    override fun getPosition(): Int = 0
    override fun getPrivacyModeInfo(p0: CameraMember?): TalteRixModeInfo? = null
    override fun getPtzIndicatorColor(): Int = 0
    override fun getResolution(p0: String?): ResolutionInfo? = null
    override fun getRtspToken(p0: String?): RtspStreamToken? = null
    override fun getSelectedPosition(): Int = selectedPosition
    override fun getSnapshotItems(p0: Int): List<out MenuItem2?>? = null
    override fun getStreamSource(): CameraMember? = mCameraGroupModelManager.getCameraAt(selectedPosition)?.primaryCamera
    override fun getStreamUrl(p0: Identifier<*>?): String? = null
    override fun getTag(): String = tag
    override fun getVideoInfo(): DeviceStatusProvider? = null
    override fun hasOpenEyeProperties(p0: CameraMember?): Boolean = cachedOpenEyeResponses?.get(p0) != null
    override fun hasPermission(): Boolean = false
    override fun hasStreamingPermission(): Boolean = false
    override fun hideCamera(p0: CameraMember?) {}
    override fun hideProgress() {}
    override fun isActive(): Boolean = active
    override fun isAttached(): Boolean = view != null
    override fun isAudioOn(): Boolean = false
    override fun isAvailable(): Boolean = false
    override fun isBusy(): Boolean = false
    override fun isCameraOnline(p0: CameraMember?): Boolean = false
    override fun isCameraTapEnabled(): Boolean = false
    override fun isCameraWaking(p0: CameraMember?): Boolean = false
    override fun isConnected(): Boolean = view?.isConnected ?: false
    override fun isConnecting(): Boolean = false
    override fun isFavorite(): Boolean = false
    override fun isFinished(): Boolean = finished
    override fun isFullscreen(): Boolean = fullscreen
    override fun isFullscreenAvailable(): Boolean = false
    override fun isGridViewAvailable(): Boolean = false
    override fun isLandscape(): Boolean = false
    override fun isLoading(): Boolean = view?.isLoading ?: false
    override fun isMirrored(): Boolean = false
    override fun isMotionDetected(): Boolean = false
    override fun isMotionDetectionMode(): Boolean = false
    override fun isNetworkAvailable(): Boolean = false
    override fun isNetworkConnected(): Boolean = false
    override fun isOffline(): Boolean = false
    override fun isOpen(): Boolean = false
    override fun isPaused(): Boolean = false
    override fun isPlaying(): Boolean = view?.isPlaying ?: false
    override fun isPrivacyModeEnabled(p0: CameraMember?): Boolean = false
    override fun isPrivacyModeFeatureEnabled(): Boolean = false
    override fun isReadOnlyMode(): Boolean = false
    override fun isReady(): Boolean = false
    override fun isRecording(): Boolean = recording
    override fun isScrolling(): Boolean = false
    override fun isSeasonalAvailable(p0: CameraMember?): Boolean = false
    override fun isSelected(): Boolean = false
    override fun isShowingControls(): Boolean = false
    override fun isSirenSupported(): Boolean = false
    override fun isSnapshotEnabled(): Boolean = false
    override fun isStateOfChargeEnabled(): Boolean = false
    override fun isStreamLoggingEnabled(): Boolean = false
    override fun isStreaming(): Boolean = view?.isStreaming ?: false
    override fun isStreamingDeferred(): Boolean = false
    override fun isSupported(): Boolean = false
    override fun isSwitching(): Boolean = false
    override fun isSystemActionsEnabled(): Boolean = false
    override fun isTwoWayAudioEnabled(): Boolean = false
    override fun isVisible(): Boolean = visible && !paused
    override fun isZoomed(): Boolean = false
    override fun onBindComplete() {}
    override fun onCameraChanged(p0: LiveVideoView?) {
        visiblePresenters.remove(p0?.presenter)
    }
    override fun onCameraIndexChanged(p0: MultipleLiveVideoView?, p1: Int) {
        selectedPosition = p1
    }
    override fun onCameraInfoRequested(p0: CameraMember?) {}
    override fun onCameraSelected(p0: CameraMember?) {}
    override fun onCameraSelected(p0: LiveVideoView?, p1: CameraGroupModel?) {
        p0?.presenter?.let { if (it !in visiblePresenters) visiblePresenters.add(it) }
    }
    override fun onCloseRequested() {
        release()
        view?.finishView()
    }
    override fun onCreate() {}
    override fun onDestroy() {
        finished = true
        release()
        detach()
    }
    override fun onFlagsChanged(p0: MultipleLiveVideoView?, p1: Boolean, p2: Boolean) {}
    override fun onFullDuplexStarted() {}
    override fun onFullDuplexStopped() {}
    override fun onIdsUpdated(p0: Int, p1: ArrayList<Int?>?, p2: Boolean) {}
    override fun onIndexChanged(p0: MultipleLiveVideoView?, p1: Int) {
        selectedPosition = p1
    }
    override fun onItemClicked(p0: MultipleLiveVideoView?, p1: Int, p2: UiEvent?) {}
    override fun onItemsChanged(p0: Int, p1: List<Int?>?) {}
    override fun onNameChanged(p0: MultipleLiveVideoView?, p1: String?) {}
    override fun onOldTalk() {}
    override fun onOrientationChanged(p0: Int) {}
    override fun onPageChanged(p0: Int, p1: Int) {}
    override fun onPause() {
        visible = false
    }
    override fun onPermissionsResult(p0: Int, p1: Array<out String>?, p2: IntArray?) {
        view?.onPermissionsResult(p0, p1, p2)
    }
    override fun onPlayClicked(p0: CameraMember?, p1: Int, p2: Boolean) {}
    override fun onPositionSelected(p0: Int) {
        selectedPosition = p0
    }
    override fun onPresenterCreated() {}
    override fun onPresetSelected(p0: String?, p1: Boolean, p2: PanTiltPreset?) {}
    override fun onPushToTalkDisabled() {}
    override fun onRangeChanged(p0: MultipleLiveVideoView?, p1: Int, p2: Int) {}
    override fun onReady() {}
    override fun onReady2() {
        // The cameras come from the cached camera list; the view shows them from the selected position.
        val cameraList = mAlarmApplication.getResponse(GetCameraListResponse::class.java)?.cameraList ?: return
        mCameraGroupModelManager.updateBriteVio(cameraList, null, false, allCamerasDescription)
        view?.let { showCameraGroup(it, getRecyclerBriteVio(null), selectedPosition) }
    }
    override fun onResume() {
        visible = true
    }
    override fun onResume6() {}
    override fun onSearchQuery(p0: String?) {}
    override fun onSelectionChanged(p0: Int, p1: List<Int?>?) {}
    override fun onSelectionUpdated(p0: List<Int?>?, p1: Int, p2: ArrayList<Int?>?, p3: Boolean) {}
    override fun onSpeakerStateChanged(p0: Boolean, p1: CameraMember?) {}
    override fun onStart() = onViewStarted()
    override fun onStop() {
        active = false
        visiblePresenters.forEach { it?.onStop() }
    }
    override fun onStreamConnected(p0: CameraMember?, p1: VideoFeatureGate?) {}
    override fun onStreamFailedToConnect() {}
    override fun onStreamInterrupted() {}
    override fun onStreamRequested(p0: MultipleLiveVideoView?, p1: Int, p2: UiEvent?) {}
    override fun onTalkButtonPressed(p0: Boolean) {}
    override fun onTalkModeChanged(p0: LiveVideoView?, p1: Boolean, p2: TalkMode?) {}
    override fun onTitleChanged(p0: MultipleLiveVideoView?, p1: String?) {}
    override fun onViewAttached(p0: MultipleLiveVideoView?) = attachView(p0, null)
    override fun onViewCreated() {}
    override fun onViewCreated(p0: MultipleLiveVideoView?) {
        if (p0 != null) attachView(p0, null)
        onReady2()
    }
    override fun onViewDestroyed() = detach()
    override fun onViewDetached(p0: MultipleLiveVideoView?) = detach()
    override fun onViewPaused(p0: MultipleLiveVideoView?) {
        visible = false
    }
    override fun onViewReset(p0: MultipleLiveVideoView?) = onViewCreated(p0)
    override fun onViewResumed(p0: MultipleLiveVideoView?) {
        visible = true
    }
    override fun onViewStarted() {
        active = true
    }
    override fun onViewStopped(p0: MultipleLiveVideoView?) = onStop()
    override fun openCameraDetails(p0: CameraMember?) {}
    override fun openFullscreen(p0: CameraMember?) {}
    override fun openOpenEyeSampleApp(p0: CameraMember?, p1: OpenEyeStreamProperties?) {}
    override fun openRecordings(p0: Int) {}
    override fun openRtspSampleApp(p0: CameraMember?, p1: RtspStreamProperties?) {}
    override fun openSeasonal(p0: Int) {}
    override fun openSettings(p0: String?, p1: Int) {}
    override fun openSrtpSampleApp(p0: CameraMember?, p1: SrtpStreamProperties?) {}
    override fun openWebRtcSampleApp(p0: CameraMember?, p1: WebRTCAudioParameters?, p2: SignalingServerParameters?) {}
    override fun recordNow(p0: CameraMember?) {}
    override fun refresh() {}
    override fun release() {
        visiblePresenters.forEach { it?.release() }
        visiblePresenters.clear()
    }
    override fun removeCamera(p0: CameraMember?) {}
    override fun requestGoogleSignIn(p0: CameraMember?) {}
    override fun requestLightState(p0: Int) {}
    override fun requestLiveVideoStream(p0: Int, p1: LiveVideoDeviceEnum?) {}
    override fun requestNestConnectivityStatus(p0: CameraMember?) {}
    override fun requestOpenEyeProperties(p0: String?, p1: Int) {}
    override fun resetCamera(p0: CameraMember?) {}
    override fun resetDigitalZoom(p0: String?, p1: Int, p2: ZoomController?) {}
    override fun resetPtz(p0: String?, p1: Int) {}
    override fun resumeTalk() {}
    override fun selectCamera(p0: CameraMember?) {}
    override fun selectTab(p0: Int) {}
    override fun sendNestTalkBack(p0: Boolean, p1: CameraMember?, p2: String?) {}
    override fun sendSdpOffer(p0: CameraMember?, p1: String?) {}
    override fun setAudioEnabled(p0: Boolean) { view?.setAudioEnabled(p0) }
    override fun setCameraAt(p0: Int, p1: LiveVideoDeviceEnum?) {}
    override fun setCameraCount(p0: Int) {}
    override fun setCameraMuted(p0: Boolean, p1: CameraMember?) {}
    override fun setCameraName(p0: CameraMember?, p1: String?) {}
    override fun setCameraOn(p0: CameraMember?, p1: Boolean) {}
    override fun setCameraState(p0: CameraMember?, p1: Int, p2: Boolean) {}
    override fun setCameras(p0: List<CameraMember?>?) {}
    override fun setController(p0: MicButtonState?) {}
    override fun setControlsShown(p0: Boolean) {}
    override fun setCurrentIndex(p0: Int) {}
    override fun setEnabledAt(p0: Int, p1: Boolean) {}
    override fun setFullscreenMode(p0: Boolean) {
        fullscreen = p0
    }
    override fun setHeight(p0: Int) {}
    override fun setIntercomCamera(p0: Int) {}
    override fun setItem(p0: CameraMember?, p1: SytaTor?) {}
    override fun setLabel(p0: String?, p1: Int) {}
    override fun setLightState(p0: Int, p1: Boolean) {}
    override fun setLiveVideoItem(p0: LiveVideoItem?, p1: Int) {}
    override fun setLoading(p0: Boolean) {}
    /** The fullscreen screen passes its LIMIT_TO_ONE_CAMERA argument here. */
    override fun setLoadingEnabled(p0: Boolean) {
        singleCameraMode = p0
    }

    override fun isSingleCameraMode(): Boolean = singleCameraMode

    override fun setPaused2(launchedFromShortcut: Boolean) {
        this.launchedFromShortcut = launchedFromShortcut
    }

    /** The settings menu opens the settings of the selected camera. */
    override fun onStop3() {
        streamSource?.let { openSettings(it.cameraKey, it.streamCount) }
    }
    override fun setMicButtonState(p0: MicButtonState?) {}
    override fun setMuted(p0: Boolean) { view?.setMuted(p0) }
    override fun setOrientation(p0: Int) {}
    override fun setOverlayVisible(p0: Boolean) {}
    override fun setPage(p0: Int) {}
    override fun setPaused(p0: Boolean) {
        paused = p0
    }
    override fun setPrivacyMode(p0: CameraMember?, p1: Boolean) {}
    override fun setProgress(p0: CameraMember?, p1: Int, p2: Int) {}
    override fun setQuality(p0: Int) {}
    override fun setRecording(p0: Boolean) { recording = p0 }
    override fun setSize(p0: Int, p1: Int) {}
    override fun setStatus(p0: CameraMember?, p1: String?) {}
    override fun setTappedCamera(p0: CameraMember?) {}
    override fun setTitle(p0: String?, p1: Int) {}
    override fun setVolume(p0: Int) { view?.setVolume(p0) }
    override fun setZoom(p0: Int) {}
    override fun shouldAutoReconnect(): Boolean = false
    override fun showActionSheet(p0: List<Parcelable?>?, p1: List<Int?>?, p2: Int, p3: String?) {}
    override fun showAlert(p0: String?, p1: Int, p2: AlertType?) {}
    override fun showAudioTooltip(p0: LiveVideoView?, p1: View?) {}
    override fun showCamera(p0: CameraMember?) {}
    override fun showLiveVideo(p0: LiveVideoFragment?, p1: Int) {}
    override fun showMessage(p0: String?, p1: Int) { view?.showMessage(p0, p1) }
    override fun showPresets(p0: CameraMember?) {}
    override fun showProgress() {}
    override fun showSnapshots(p0: List<Parcelable?>?, p1: List<Int?>?, p2: Int, p3: String?) {}
    override fun showToastMessage(p0: Int) {}
    override fun showTroubleItem(p0: TroubleItemActionSheetItem?, p1: Int) {}
    override fun showUpstreamAudioError(p0: Int) {}
    override fun startFullDuplex(p0: Int) {}
    override fun startOpenEyeStream(p0: CameraMember?, p1: OpenEyeStreamProperties?) { view?.startOpenEyeStream(p0, p1) }
    override fun startRtspStream(p0: CameraMember?, p1: RtspStreamProperties?) { view?.startRtspStream(p0, p1) }
    override fun startSrtpStream(p0: CameraMember?, p1: SrtpStreamProperties?) { view?.startSrtpStream(p0, p1) }
    override fun startWebRtc(p0: CameraMember?, p1: WebRTCAudioParameters?, p2: SignalingServerParameters?) { view?.startWebRtcStream(p0, p1, p2) }
    override fun stopCamera(p0: CameraMember?) { view?.stopStream(p0) }
    override fun stopFullDuplex(p0: Int) {}
    override fun stopStream(p0: CameraMember?) { view?.stopStream(p0) }
    override fun stopWebRtcStream(p0: CameraMember?, p1: String?) {}
    override fun updateState(p0: Boolean, p1: CameraMember?, p2: String?) {}
    override fun usesExchangeTokenForMjpeg(): Boolean = false
}
