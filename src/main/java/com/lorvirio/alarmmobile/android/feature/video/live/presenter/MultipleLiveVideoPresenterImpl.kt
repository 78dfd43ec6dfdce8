/*
 * Hosts the multi-camera live screen. It keeps the screen's flags and selected position, holds the
 * camera groups built from the cached camera list, and tracks the presenters of the pages
 * currently bound. Data comes in through onReady2, which onViewCreated and onViewReset call after
 * attaching the view; the groups then reach the view through showCameraGroup at the stored
 * position. Lifecycle calls move the flags: start sets active, resume sets visible, stop clears
 * active and stops every tracked page, and destroy marks finished, releases the pages and drops
 * the view. Calls that forward to the view go through the nullable view reference, so calls made
 * while no view is attached are dropped.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.presenter

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import android.view.View
import app.ambient.data.SystemGroupStore
import app.ambient.devices.AmbientDevicePresenter
import app.analytics4.UiEvent
import app.camera.presentation.TalkMode
import app.camera.settings.VideoFeatureGate
import app.permissions.gates.LiveVideoFeatureGate
import appcore.ActivityLifecycleTracker
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity
import com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment.TroubleshootWebViewFragment
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity
import app.camera2.CameraGroupList
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import com.lorvirio.alarmmobile.android.R
import app.camera2.StreamPlayerAspect
import app.capability.DeviceCapabilities
import app.core2.AlarmAppContract
import app.googlesignin.GoogleSignInManagerApi
import app.livevideo.item.LiveVideoItem
import app.livevideo.presenter.LiveVideoCallbacks
import app.livevideo.presenter.LiveVideoModel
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
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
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
 * It opens the full-screen live video, the recordings and the troubleshooting page of a camera. Host requests that no file
 * shows how to serve (server requests, other screens to open, sirens, PTZ, talk) do nothing here; the queries that nothing answers are false, 0 or null.
 */
open class MultipleLiveVideoPresenterImpl(
    protected val mAlarmApplication: AlarmAppContract,
    protected val multiSystemAccessManager: SystemGroupStore,
    googleSignInManagerHelper: GoogleSignInManagerApi,
    nestPropertiesManager: NestPropertiesSource,
    private val tag: String,
    private val dependencyProvider: AppModule,
    includeDoorbellCams: Boolean,
    returningToAdtDashboard: Boolean,
    private val allCamerasDescription: String,
    private val cachedOpenEyeResponses: Map<CameraMember, GetOpenEyeStreamPropertiesResponse?>?,
    cachedCameraResolutionInfoResponses: Map<String, CameraResolutionInfo?>?,
    enhancedModeAnimColor: Int,
    resolutionCapabilities: StreamResolution,
    comingFromFeatureScreen: Boolean,
) : MultipleLiveVideoPresenter {
    /**
     * Empty until onReady2 finds a cached camera list. getStreamSource reads from it by
     * selectedPosition, and subclasses share it because it is protected, so a group index held
     * elsewhere only has meaning after the list has been loaded.
     */
    protected val mCameraGroupModelManager = CameraGroupList()

    /** The presenters of the pages bound on screen (added on bind, removed when a page leaves the window). */
    protected val visiblePresenters = mutableListOf<LiveVideoCallbacks?>()

    /** The readers and locks associated with the cameras; this host answers its queries. */
    private val associatedDevicesPresenter by lazy { dependencyProvider.provideReaderPresenter(this, mAlarmApplication) }

    /**
     * Null before attachView and after detach. Each forwarding call and view-backed query uses a
     * safe call, so while this is null the calls are skipped and the queries return false.
     */
    protected var view: MultipleLiveVideoView? = null
    /**
     * Set by onViewStarted, which onStart also calls, and cleared by onStop, which onViewStopped
     * also calls.
     */
    private var active = false
    /**
     * Set by onResume and onViewResumed and cleared by onPause and onViewPaused. isVisible also
     * checks paused, so both must allow it.
     */
    private var visible = false
    /**
     * Written only by setPaused. While it is true, isVisible is false even after a resume.
     */
    private var paused = false
    /**
     * Only onDestroy sets this, and nothing clears it, so a destroyed presenter keeps reporting
     * finished even if a view is attached again later.
     */
    private var finished = false
    private var fullscreen = false
    /**
     * Written through setLoadingEnabled and read back through isSingleCameraMode.
     */
    private var singleCameraMode = false
    private var launchedFromShortcut = false
    private var recording = false
    /**
     * Starts at 0, so the first load shows the list from its start. The index-change callbacks and
     * showCameraGroup overwrite it, and onReady2 passes it back in, so a view that is created
     * again returns to the same position. getStreamSource resolves the camera from it.
     */
    private var selectedPosition = 0

    /** The groups that the view's list shows. */
    protected open fun getRecyclerBriteVio(cameraGroup: CameraGroupModel?): List<CameraGroupModel> =
        mCameraGroupModelManager.currentGroupItems

    /** Shows the groups on the view from the given position. */
    protected open fun showCameraGroup(view: MultipleLiveVideoView, cameraGroupModels: List<CameraGroupModel>, position: Int) {
        // Stored before the view is told, so getSelectedPosition and getStreamSource follow the
        // position this list is shown at.
        selectedPosition = position
        // The count passed is always the size of the same list, for example 3 groups gives a count
        // of 3.
        view.showCameraList(cameraGroupModels, cameraGroupModels.size)
        view.setSelectedPosition(position)
    }

    override fun activateSiren(camera: CameraMember?) {}
    override fun allowsDoorbellAutoPlay(): Boolean = false
    /**
     * Only the view is kept and viewProperties is ignored. A second attach replaces the first view
     * without detaching it.
     */
    override fun attachView(view: MultipleLiveVideoView?, viewProperties: DeviceCapabilities?) {
        this.view = view
    }
    override fun bindCamera(camera: CameraMember?, cameraRules: VideoFeatureGate?) {}
    override fun bindSettings(liveFragment: LiveVideoFragment?, hasPausedPlayback: Boolean, talkMode: TalkMode?) {}
    override fun canChangePrivacyMode(): Boolean = false
    override fun canRecord(camera: CameraMember?): Boolean = false
    override fun canSwitchCamera(): Boolean = false
    override fun clear() {}
    override fun correctStatus(selectedCamera: CameraMember?) {}
    override fun deactivateSiren(camera: CameraMember?) {}
    /**
     * Only drops the reference. The tracked page presenters stay in visiblePresenters until
     * release clears them, which is why onDestroy calls release before this.
     */
    override fun detach() {
        view = null
    }
    override fun disconnectCamera(camera: CameraMember?) {}
    override fun finishView() { view?.finishView() }
    /**
     * Returns the lazy associated-devices presenter. The first call builds it through
     * dependencyProvider with this presenter as its host, and later calls return that same
     * instance.
     */
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getAmbientDevicePresenter(): AmbientDevicePresenter? = associatedDevicesPresenter
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getCameraInfo(cam: CameraMember?): StreamPlayerAspect? = null
    override fun getCurrentIndex(): Int = 0
    override fun getDataSource(): UploadTask? = null
    override fun getItem(position: Int): SytaTor? = null
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun getLiveStream(): AmbientDevicePresenter? = null
    override fun getLiveView(): MultipleLiveVideoView? = view
    override fun getLocation(): String? = null
    override fun getMediaSessionId(identifier: Identifier<*>?): String? = null
    /**
     * The attached view, but only when it also implements PtzPresetListener. Otherwise, or with no
     * view attached, this returns null.
     */
    override fun getModel(): PtzPresetListener? = view as? PtzPresetListener
    /**
     * Looked up in the cache given to the constructor. The result is null when the map is null,
     * when the camera is missing, or when its entry was stored as null.
     */
    override fun getOpenEyeProperties(camera: CameraMember?): GetOpenEyeStreamPropertiesResponse? = cachedOpenEyeResponses?.get(camera)
    override fun getPosition(): Int = 0
    override fun getPrivacyModeInfo(notificationId: CameraMember?): TalteRixModeInfo? = null
    override fun getPtzIndicatorColor(): Int = 0
    override fun getResolution(cameraId: String?): ResolutionInfo? = null
    override fun getRtspToken(token: String?): RtspStreamToken? = null
    override fun getSelectedPosition(): Int = selectedPosition
    /** The system's items of a device type (21 locks, 73 readers), as the dashboard's lists cached them. */
    override fun getSnapshotItems(position: Int): List<out MenuItem2?>? = when (position) {
        // Read from the responses cached on the application. A missing response or an unmatched
        // position gives null, and orEmpty turns that into an empty list, so callers never get
        // null. For example, position 5 returns an empty list.
        21 -> mAlarmApplication.getResponse(GetLocksListResponse::class.java)?.locks
        73 -> mAlarmApplication.getResponse(GetReadersListResponse::class.java)?.readers
        else -> null
    }.orEmpty()
    /**
     * Resolves the group at selectedPosition and takes its primary camera. This is null before
     * onReady2 has loaded any groups, or when no group sits at that position.
     */
    override fun getStreamSource(): CameraMember? = mCameraGroupModelManager.getCameraAt(selectedPosition)?.primaryCamera
    override fun getStreamUrl(identifier: Identifier<*>?): String? = null
    override fun getTag(): String = tag
    override fun getVideoInfo(): DeviceStatusProvider? = null
    /**
     * Agrees with getOpenEyeProperties: a camera whose cached entry is null counts as having no
     * properties.
     */
    override fun hasOpenEyeProperties(camera: CameraMember?): Boolean = cachedOpenEyeResponses?.get(camera) != null
    override fun hasPermission(): Boolean = false
    /** Streams need live video with read-write access, as the doorbell card checks it. */
    override fun hasStreamingPermission(): Boolean = multiSystemAccessManager.checkPermission(LiveVideoFeatureGate())
    override fun hideCamera(camera: CameraMember?) {}
    override fun hideProgress() {}
    override fun isActive(): Boolean = active
    override fun isAttached(): Boolean = view != null
    override fun isAudioOn(): Boolean = false
    override fun isAvailable(): Boolean = false
    override fun isBusy(): Boolean = false
    override fun isCameraOnline(camera: CameraMember?): Boolean = false
    override fun isCameraTapEnabled(): Boolean = false
    override fun isCameraWaking(camera: CameraMember?): Boolean = false
    /**
     * The view-backed queries (connected, loading, playing, streaming) return the view's own
     * state, or false while no view is attached.
     */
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
    override fun isPrivacyModeEnabled(camera: CameraMember?): Boolean = false
    override fun isPrivacyModeFeatureEnabled(): Boolean = false
    override fun isReadOnlyMode(): Boolean = false
    /** The cells take touches unless the screen is read-only. */
    override fun isInteractionEnabled(): Boolean = !isReadOnlyMode()
    override fun isReady(): Boolean = false
    override fun isRecording(): Boolean = recording
    override fun isScrolling(): Boolean = false
    override fun isSeasonalAvailable(camera: CameraMember?): Boolean = false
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
    /**
     * Both flags must agree. For example, after onResume followed by setPaused(true), visible is
     * true and paused is true, so this returns false.
     */
    override fun isVisible(): Boolean = visible && !paused
    override fun isZoomed(): Boolean = false
    override fun onBindComplete() {}
    override fun onCameraChanged(result: LiveVideoView?) {
        // Stops tracking the presenter of a page that left the window. This does not release it,
        // and a null or untracked presenter leaves the list as it was.
        visiblePresenters.remove(result?.presenter)
    }
    override fun onCameraIndexChanged(multipleLiveVideoView: MultipleLiveVideoView?, camera: Int) {
        // Keeps the position in step with the view's list.
        selectedPosition = camera
    }
    /** The camera's troubleshooting page (trouble condition 20, as the recordings screens open it) on the screen shown now. */
    override fun onCameraInfoRequested(camera: CameraMember?) {
        // A null camera stops here. The page is shown only when the activity resumed at this
        // moment is a BaseAlarmFragmentActivity; with any other activity, or none, nothing is
        // shown.
        camera ?: return
        (ActivityLifecycleTracker.resumedActivity?.get() as? BaseAlarmFragmentActivity)
            ?.showFragment(TroubleshootWebViewFragment.newInstance(camera.getDeviceId(), 20), true, false)
    }
    override fun onCameraSelected(camera: CameraMember?) {}
    override fun onCameraSelected(liveVideoView: LiveVideoView?, streamListItem: CameraGroupModel?) {
        // The membership check keeps each presenter in the list once, so onStop and release reach
        // a page once even when the list binds it again. For example, binding the same page twice
        // leaves one entry.
        liveVideoView?.presenter?.let { if (it !in visiblePresenters) visiblePresenters.add(it) }
        // The page that the list binds loads its camera group.
        streamListItem?.let { liveVideoView?.loadCameraGroup(it, null) }
    }
    /**
     * The pages are released before the view is asked to finish, while the view reference is still
     * set.
     */
    override fun onCloseRequested() {
        release()
        view?.finishView()
    }
    override fun onCreate() {}
    /**
     * The order matters: finished is set first, then the pages are released, then the view is
     * dropped, so nothing is still tracked once the view is gone.
     */
    override fun onDestroy() {
        finished = true
        release()
        detach()
    }
    override fun onFlagsChanged(multipleLiveVideoView: MultipleLiveVideoView?, secondPage: Boolean, b: Boolean) {}
    override fun onFullDuplexStarted() {}
    override fun onFullDuplexStopped() {}
    override fun onIdsUpdated(groupId: Int, deviceIds: ArrayList<Int?>?, canFilterLocks: Boolean) {}
    override fun onIndexChanged(thisView: MultipleLiveVideoView?, previousStreamListPosition: Int) {
        // The parameter name aside, the value passed becomes the new selected position.
        selectedPosition = previousStreamListPosition
    }
    override fun onItemClicked(multipleLiveVideoView: MultipleLiveVideoView?, position: Int, uiEvent: UiEvent?) {}
    override fun onItemsChanged(groupId: Int, modifiedClasses: List<Int?>?) {}
    override fun onNameChanged(multipleLiveVideoView: MultipleLiveVideoView?, namedIndex: String?) {}
    override fun onOldTalk() {}
    override fun onOrientationChanged(newConfig: Int) {}
    override fun onPageChanged(groupId: Int, size: Int) {}
    override fun onPause() {
        visible = false
    }
    /** The view hands the result to its pages itself (LiveCameraFragmentView.forwardPermissionResult). */
    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) {}
    override fun onPlayClicked(camera: CameraMember?, assetId: Int, fromUser: Boolean) {}
    override fun onPositionSelected(index: Int) {
        // Same effect as the other index callbacks: only the stored position changes.
        selectedPosition = index
    }
    override fun onPresenterCreated() {}
    override fun onPresetSelected(stream: String?, cameraIndex: Boolean, preTitlePosition: PanTiltPreset?) {}
    override fun onPushToTalkDisabled() {}
    override fun onRangeChanged(multipleLiveVideoView: MultipleLiveVideoView?, first: Int, second: Int) {}
    override fun onReady() {}
    override fun onReady2() {
        // The cameras come from the cached camera list; the view shows them from the selected position.
        val cameraList = mAlarmApplication.getResponse(GetCameraListResponse::class.java)?.cameraList ?: return
        // Rebuilds the groups from the cached list each time this runs. When no camera list is
        // cached, the method has already returned, leaving the groups and the view unchanged.
        mCameraGroupModelManager.updateBriteVio(cameraList, null, false, allCamerasDescription)
        // Goes through getRecyclerBriteVio, so a subclass can change which groups are shown. The
        // stored selectedPosition is reused rather than reset to 0.
        view?.let { showCameraGroup(it, getRecyclerBriteVio(null), selectedPosition) }
        // The camera picker lists the cameras by name (the view's spinner shows the selected one).
        view?.showPlaybackSegments(mCameraGroupModelManager.buildPickerItems(true, allCamerasDescription), false, "", false)
    }
    override fun onResume() {
        visible = true
    }
    override fun onResume6() {}
    override fun onSearchQuery(query: String?) {}
    override fun onSelectionChanged(index: Int, groupId: List<Int?>?) {}
    override fun onSelectionUpdated(favoriteIds: List<Int?>?, groupId: Int, deviceIds: ArrayList<Int?>?, canFilterLocks: Boolean) {}
    override fun onSpeakerStateChanged(enabled: Boolean, camera: CameraMember?) {}
    /**
     * Starting by either path marks the screen active.
     */
    override fun onStart() = onViewStarted()
    override fun onStop() {
        active = false
        // The pages are stopped but stay tracked, so a later release still releases them.
        visiblePresenters.forEach { it?.onStop() }
    }
    override fun onStreamConnected(camera: CameraMember?, featureGate: VideoFeatureGate?) {}
    override fun onStreamFailedToConnect() {}
    override fun onStreamInterrupted() {}
    override fun onStreamRequested(multipleLiveVideoView: MultipleLiveVideoView?, position: Int, uiEvent: UiEvent?) {}
    override fun onTalkButtonPressed(pressed: Boolean) {}
    override fun onTalkModeChanged(viewArg: LiveVideoView?, enabled: Boolean, talkMode: TalkMode?) {}
    override fun onTitleChanged(multipleLiveVideoView: MultipleLiveVideoView?, title: String?) {}
    /**
     * Attaches the view without device capabilities, which attachView ignores in any case.
     */
    override fun onViewAttached(multipleLiveVideoView: MultipleLiveVideoView?) = attachView(multipleLiveVideoView, null)
    override fun onViewCreated() {}
    override fun onViewCreated(multipleLiveVideoView: MultipleLiveVideoView?) {
        // A null view keeps whatever view is already attached. onReady2 then loads the groups into
        // the attached view, if there is one.
        if (multipleLiveVideoView != null) attachView(multipleLiveVideoView, null)
        onReady2()
    }
    override fun onViewDestroyed() = detach()
    override fun onViewDetached(multipleLiveVideoView: MultipleLiveVideoView?) = detach()
    override fun onViewPaused(multipleLiveVideoView: MultipleLiveVideoView?) {
        visible = false
    }
    /**
     * A reset repeats creation, reloading the groups from the cache at the current position.
     */
    override fun onViewReset(multipleLiveVideoView: MultipleLiveVideoView?) = onViewCreated(multipleLiveVideoView)
    override fun onViewResumed(video: MultipleLiveVideoView?) {
        visible = true
    }
    override fun onViewStarted() {
        active = true
    }
    /**
     * Stopping the view has the same effect as stopping the screen: active is cleared and the
     * tracked pages are stopped.
     */
    override fun onViewStopped(multipleLiveVideoView: MultipleLiveVideoView?) = onStop()
    override fun openCameraDetails(camera: CameraMember?) {}
    /** The landscape screen's full-screen live video of this camera, as the rule cards and notifications open it. */
    override fun openFullscreen(camera: CameraMember?) {
        // A null camera opens nothing.
        camera ?: return
        // For example, camera 12 on a presenter tagged "dash" gives EXTRA_DEVICE_ID 12,
        // LIMIT_TO_ONE_CAMERA true and EVENT_SOURCE "dash". The fullscreen screen passes that
        // limit back through setLoadingEnabled.
        val args = bundleOf("EXTRA_DEVICE_ID" to camera.getDeviceId(), "LIMIT_TO_ONE_CAMERA" to true, "EVENT_SOURCE" to tag)
        // Built with the application's context, which is why startActivity adds
        // FLAG_ACTIVITY_NEW_TASK: starting an activity from a non-activity context needs a new
        // task.
        startActivity(LandscapeFullscreenActivity.createIntent(mAlarmApplication.context, LandscapeFullscreenActivity.FullscreenLiveCameraFactory(), args, true, false))
    }
    override fun openOpenEyeSampleApp(camera: CameraMember?, properties: OpenEyeStreamProperties?) {}
    /** The camera's recordings in the video modal, as the doorbell card opens them. */
    override fun openRecordings(deviceId: Int) =
        startActivity(Intent(mAlarmApplication.context, VideoModalActivity::class.java).putExtra("SELECTED_CAMERA_IDENTIFIER", deviceId.toString()))

    /** From the application's context, as the live presenter before this one started the recordings. */
    private fun startActivity(intent: Intent) =
        mAlarmApplication.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    override fun openRtspSampleApp(camera: CameraMember?, properties: RtspStreamProperties?) {}
    override fun openSeasonal(deviceId: Int) {}
    override fun openSettings(macAddress: String?, deviceId: Int) {}
    override fun openSrtpSampleApp(camera: CameraMember?, properties: SrtpStreamProperties?) {}
    override fun openWebRtcSampleApp(camera: CameraMember?, audioParameters: WebRTCAudioParameters?, signalingParameters: SignalingServerParameters?) {}
    override fun recordNow(camera: CameraMember?) {}
    override fun refresh() {}
    /**
     * Each tracked presenter is released and the list is then cleared, so a second release, as
     * onDestroy may cause after onCloseRequested, reaches no page twice.
     */
    override fun release() {
        visiblePresenters.forEach { it?.release() }
        visiblePresenters.clear()
    }
    override fun removeCamera(camera: CameraMember?) {}
    override fun requestGoogleSignIn(camera: CameraMember?) {}
    override fun requestRecordAudioPermission(view: app.video.live2.LiveVideoView?, permissionRequestCode: Int) {}
    override fun requestLightState(deviceId: Int) {}
    override fun requestLiveVideoStream(deviceId: Int, streamType: LiveVideoDeviceEnum?) {}
    override fun requestNestConnectivityStatus(camera: CameraMember?) {}
    override fun requestOpenEyeProperties(macAddress: String?, deviceId: Int) {}
    override fun resetCamera(resolutionAppliedCamera: CameraMember?) {}
    override fun resetDigitalZoom(macAddress: String?, deviceId: Int, zoom: ZoomController?) {}
    override fun resetPtz(macAddress: String?, deviceId: Int) {}
    override fun resumeTalk() {}
    override fun selectCamera(camera: CameraMember?) {}
    override fun selectTab(position: Int) {}
    override fun sendNestTalkBack(talking: Boolean, camera: CameraMember?, mediaSessionId: String?) {}
    override fun sendSdpOffer(camera: CameraMember?, sdp: String?) {}
    /**
     * Forwarded only while a view is attached; without one, the change is not kept anywhere.
     */
    override fun setAudioEnabled(enabled: Boolean) { view?.setAudioEnabled(enabled) }
    override fun setCameraAt(camera: Int, oldState: LiveVideoDeviceEnum?) {}
    override fun setCameraCount(size: Int) {}
    override fun setCameraMuted(state: Boolean, camera: CameraMember?) {}
    override fun setCameraName(camera: CameraMember?, snapshotUrl: String?) {}
    override fun setCameraOn(transitionCameraId: CameraMember?, zoomStartValue: Boolean) {}
    override fun setCameraState(camera: CameraMember?, cameraStatus: Int, showSnapshot: Boolean) {}
    override fun setCameras(cameraIds: List<CameraMember?>?) {}
    override fun setController(showControls: MicButtonState?) {}
    override fun setControlsShown(shown: Boolean) {}
    override fun setCurrentIndex(currentIndex: Int) {}
    override fun setEnabledAt(page: Int, b: Boolean) {}
    /**
     * Only stores the flag that isFullscreen returns; nothing else in this class reads it.
     */
    override fun setFullscreenMode(b: Boolean) {
        fullscreen = b
    }
    override fun setHeight(viewHeight: Int) {}
    override fun setIntercomCamera(page: Int) {}
    override fun setItem(imageViewPlayButton: CameraMember?, alarmActionStatus: SytaTor?) {}
    override fun setLabel(label: String?, delay: Int) {}
    override fun setLightState(deviceId: Int, on: Boolean) {}
    override fun setLiveVideoItem(item: LiveVideoItem?, position: Int) {}
    override fun setLoading(loading: Boolean) {}
    /** The fullscreen screen passes its LIMIT_TO_ONE_CAMERA argument here. */
    override fun setLoadingEnabled(handleSearchStates: Boolean) {
        // Whatever value is passed here is what isSingleCameraMode later returns.
        singleCameraMode = handleSearchStates
    }

    override fun isSingleCameraMode(): Boolean = singleCameraMode

    override fun setPaused2(launchedFromShortcut: Boolean) {
        this.launchedFromShortcut = launchedFromShortcut
    }

    /** The settings menu opens the settings of the selected camera. */
    override fun onStop3() {
        // Uses the camera that getStreamSource resolves from the selected position. With no groups
        // loaded, or no group there, no settings are opened.
        streamSource?.let { openSettings(it.cameraKey, it.streamCount) }
    }
    override fun setMicButtonState(state: MicButtonState?) {}
    override fun setMuted(muted: Boolean) { view?.setMuted(muted) }
    override fun setOrientation(orientation: Int) {}
    override fun setOverlayVisible(visible: Boolean) {}
    override fun setPage(connecting: Int) {}
    override fun setPaused(onPauseCalledWithCameras: Boolean) {
        // Only changes what isVisible reports; isPaused does not read this field.
        paused = onPauseCalledWithCameras
    }
    override fun setPrivacyMode(camera: CameraMember?, enabled: Boolean) {}
    override fun setProgress(clip: CameraMember?, progress: Int, max: Int) {}
    override fun setQuality(item: Int) {}
    /**
     * Stores the value that isRecording returns.
     */
    override fun setRecording(recording: Boolean) { this.recording = recording }
    override fun setSize(personalStatus: Int, premiumBranding: Int) {}
    override fun setSpeed(itemId: Int) {}
    override fun setStatus(camera: CameraMember?, status: String?) {}
    override fun setTappedCamera(camera: CameraMember?) {}
    override fun setTitle(label: String?, gravity: Int) {}
    override fun setVolume(volume: Int) { view?.setVolume(volume) }
    override fun setZoom(newzoom: Int) {}
    override fun shouldAutoReconnect(): Boolean = false
    override fun showActionSheet(actionItems: List<Parcelable?>?, actionIds: List<Int?>?, actionType: Int, label: String?) {}
    /** The associated devices' action sheet titles (21 locks, 73 readers): string resources under their names. */
    override fun getActionLabels(): LiveVideoModel.ActionLabels = LiveVideoModel.ActionLabels { deviceType ->
        mAlarmApplication.context.getString(
            when (deviceType) {
                // The lambda runs each time a label is asked for, so the string comes from the
                // context's current resources. Any type other than these two gets the generic
                // devices label.
                21 -> R.string.action_labels_locks
                73 -> R.string.action_labels_readers
                else -> R.string.action_labels_devices
            }
        )
    }
    override fun showAlert(title: String?, color: Int, alertType: AlertType?) {}
    override fun showAudioTooltip(viewArg: LiveVideoView?, anchor: View?) {}
    override fun showCamera(camera: CameraMember?) {}
    override fun showLiveVideo(liveFragment: LiveVideoFragment?, position: Int) {}
    /**
     * Forwarded only while a view is attached; without one, the message is dropped.
     */
    override fun showMessage(s: String?, length: Int) { view?.showMessage(s, length) }
    override fun showPresets(camera: CameraMember?) {}
    override fun showProgress() {}
    override fun showSnapshots(urls: List<Parcelable?>?, offsets: List<Int?>?, initialImagePosition: Int, thumbnailUrl: String?) {}
    override fun showToastMessage(messageResId: Int) {}
    override fun showTroubleItem(troubleItem: TroubleItemActionSheetItem?, deviceId: Int) {}
    override fun showUpstreamAudioError(messageResId: Int) {}
    override fun startFullDuplex(deviceId: Int) {}
    /**
     * Each stream start goes straight to the attached view with its properties unchanged. Nothing
     * is recorded here about which camera is streaming.
     */
    override fun startOpenEyeStream(id: CameraMember?, properties: OpenEyeStreamProperties?) { view?.startOpenEyeStream(id, properties) }
    override fun startRtspStream(camera: CameraMember?, rtspStreamProperties: RtspStreamProperties?) { view?.startRtspStream(camera, rtspStreamProperties) }
    override fun startSrtpStream(camera: CameraMember?, srtpStreamProperties: SrtpStreamProperties?) { view?.startSrtpStream(camera, srtpStreamProperties) }
    override fun startWebRtc(camera: CameraMember?, audioParameters: WebRTCAudioParameters?, signalingServerParameters: SignalingServerParameters?) { view?.startWebRtcStream(camera, audioParameters, signalingServerParameters) }
    /**
     * Stopping a camera and stopping its stream both reach the same view call.
     */
    override fun stopCamera(camera: CameraMember?) { view?.stopStream(camera) }
    override fun stopFullDuplex(deviceId: Int) {}
    override fun stopStream(camera: CameraMember?) { view?.stopStream(camera) }
    override fun stopWebRtcStream(camera: CameraMember?, mediaSessionId: String?) {}
    override fun updateState(viewActive: Boolean, selectedCamera: CameraMember?, string: String?) {}
    override fun usesExchangeTokenForMjpeg(): Boolean = false
}
