/*
 * Connects a video modal's view to four managers (camera, stream properties, player, settings) and
 * passes their callbacks back to the view. Each manager and the controls debouncer is built lazily
 * by the dependency provider, with this presenter as its listener, so the first access creates it.
 * onCreate sets the selected camera MAC and starts the player manager. onViewCreated registers the
 * camera and stream-properties managers and loads the camera list. Loaded recording intervals lead
 * to property requests, and their results go to the player. Every call on the view is null-safe,
 * so a callback that arrives while no view is attached does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.VideoActivityModalPresenterDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.ContinuousCameraManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IContinuousCameraManagerListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IPlaybackListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.ISettingsManagerListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.IStreamPropertiesListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.PlayerManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.SettingsManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.StreamPropertiesManager
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SpinnerCamera
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.CameraInFlowState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.PropertiesFlowState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoActivityModalView
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.player.PlayerAnimationDebouncer
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import app.camera2.StreamRegistry
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import java.util.Date

/**
 * The player manager reads streamHandoffHelper only when it is first built. Because the field is a
 * var, assigning it later does not change the helper an existing player manager already holds.
 */
open class BaseVideoActivityModalPresenterImpl(
        alarmApplication: AlarmApplication,
        dependencyProvider: VideoActivityModalPresenterDependencyProvider,
        protected var streamHandoffHelper: StreamRegistry?)
    : AlarmPresenterImpl<BaseVideoActivityModalView, AlarmNoClient>(
        alarmApplication,
        dependencyProvider.provideMultiSystemAccessManager(),
        dependencyProvider.provideRequestProcessor()),
        BaseVideoActivityModalPresenter,
        IContinuousCameraManagerListener,
        IStreamPropertiesListener,
        IPlaybackListener,
        ISettingsManagerListener,
        Debouncer.DebouncerListener<Boolean> {

    /**
     * The debounced value is ignored, so a debounce scheduled with true or with false ends the
     * same way: the controls hide with animation.
     */
    override fun onDebounced(value: Boolean) = onControlsHideTimeoutExpired()

    /**
     * Scheduling a debounce needs no work here; only its expiry matters.
     */
    override fun onDebounceValueScheduled(value: Boolean) {}

    // Manager instances
    protected val cameraManager: ContinuousCameraManager by lazy {
        // The camera manager is built on first use. That is in onCreate when the bundle carries a
        // selected MAC, and otherwise in onViewCreated.
        dependencyProvider.provideContinuousCameraManager(this, alarmApplication)
    }

    protected val streamPropertiesManager: StreamPropertiesManager by lazy {
        dependencyProvider.provideStreamPropertiesManager(this, alarmApplication)
    }

    protected val playerManager: PlayerManager by lazy {
        // Created in onCreate through playerManager.onCreate(), so it takes whatever
        // streamHandoffHelper holds at that moment.
        dependencyProvider.providePlayerManager(this, alarmApplication, streamHandoffHelper)
    }

    /**
     * Private, because only this presenter forwards settings events to it.
     */
    private val settingsManager: SettingsManager by lazy {
        dependencyProvider.provideSettingsManager(this)
    }

    private val videoControlsVisibilityDebouncer: PlayerAnimationDebouncer by lazy {
        // This presenter is passed as the listener, so when a scheduled debounce expires it
        // reaches onDebounced.
        dependencyProvider.provideVideoControlsVisibilityDebouncer(this, alarmApplication)
    }

    override fun onCreate(bundle: Bundle?) {
        bundle?.let {
            // The MAC is applied only when the key exists. If the key maps to null,
            // Bundle.getString with a default returns the empty string, and that empty string is
            // what the camera manager receives.
            if (it.containsKey("SELECTED_CAMERA_MAC")) {
                val mac = it.getString("SELECTED_CAMERA_MAC", "")
                this.cameraManager.updateCameraSelectedMac(mac)
            }
        }
        // This runs even when the bundle is null, so the player manager is always created and
        // started here.
        this.playerManager.onCreate()
    }

    override fun createClient(): AlarmNoClientImpl {
        return AlarmNoClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Both managers are registered before loadCameraList is called. onDestroyView undoes both
        // registrations, which ties them to the view's lifetime.
        this.cameraManager.registerAsDelegate()
        this.streamPropertiesManager.registerAsDelegate()
        this.cameraManager.loadCameraList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.cameraManager.unregisterFromDelegates()
        this.streamPropertiesManager.unregisterFromDelegates()
    }

    override fun onStop() {
        // Stopping is passed only to the player manager.
        this.playerManager.onStop()
    }

    // region Video Controls

    fun hideVideoControls(animated: Boolean) {
        view?.hideControls(animated)
    }

    fun showVideoControls(animated: Boolean) {
        view?.showControls(animated)
    }

    override fun onSpinnerCollapsed() {
        // Collapsing the spinner restarts the auto-hide timer.
        with(this.videoControlsVisibilityDebouncer) {
            onSpinnerCollapsed()
            debounce(false)
        }
    }

    override fun onSpinnerExpanded() {
        // Expanding cancels any pending hide, so the controls stay visible while the spinner list
        // is open.
        with(this.videoControlsVisibilityDebouncer) {
            onSpinnerExpanded()
            cancel()
        }
    }

    override fun onSingleVideoTap(controlsVisible: Boolean) {
        // Any pending hide is cancelled first, so a tap always starts from a clean timer. For
        // example, with controls hidden a tap shows them and schedules a hide; when the debounce
        // expires, onDebounced hides them again. With controls visible, a tap hides them at once
        // and schedules nothing.
        this.videoControlsVisibilityDebouncer.cancel()
        if (controlsVisible) {
            hideVideoControls(true)
        } else {
            showVideoControls(true)
            this.videoControlsVisibilityDebouncer.debounce(false)
        }
    }

    fun onControlsHideTimeoutExpired() {
        hideVideoControls(true)
    }

    // endregion

    // region Buttons Clicked Methods
    override fun onUserCameraSelected(selectedCameraMac: String) {
        // The view is updated and the pending hide cancelled before the camera manager stores the
        // new MAC. Only after that are the settings and player managers told about the selection.
        this.view?.onUserCameraSelected(selectedCameraMac)
        this.videoControlsVisibilityDebouncer.cancel()
        this.cameraManager.updateCameraSelectedMac(selectedCameraMac)
        this.settingsManager.onUserCameraSelected()
        this.playerManager.onUserCameraSelected()
    }

    override fun onPlayButtonClick() {
        this.playerManager.onPlayButtonClick()
    }

    override fun onPauseButtonClick() {
        this.playerManager.onPauseButtonClick()
    }

    override fun onResumeButtonClick() {
        this.playerManager.onResumeButtonClick()
    }

    override fun onCloseButtonClicked() {
        this.view?.minimizeView()
    }

    override fun onUpdateCameraIdentifier(cameraIdentifier: Identifier<String>) {
        // The identifier goes only to the player manager.
        this.playerManager.onUpdateCameraIdentifier(cameraIdentifier)
    }

    // endregion

    // region ContinuousCameraManager & StreamPropertiesManager listener implementations

    override fun showProgressOnView() {
        view?.showVideoLoading()
    }

    override fun hideProgressOnView() {
        view?.hideVideoLoading()
    }

    override fun onCameraListLoaded(cameraNameAndTypeList: List<SpinnerCamera>) {
        view?.onUpdateCamerasList(cameraNameAndTypeList)
    }

    override fun onDisableCameraSpinner() {
        view?.onDisableCameraSpinner()
    }

    override fun updateSpinnerSelection(spinnerCamera: SpinnerCamera) {
        view?.updateSpinnerSelection(spinnerCamera)
    }

    override fun onCameraRequestError() {
        // A camera request failure and a stream-properties failure are handled the same way:
        // loading stops and the cannot-play toast is shown.
        view?.apply {
            hideVideoLoading()
            streamCannotBePlayedToast()
        }
    }

    override fun onSettingsFlowCameraFound(camera: ContinuousCamera) {
        // The found camera's playback properties are requested with the Settings state. This sends
        // the request down the settings path rather than the play path.
        this.streamPropertiesManager.loadPlaybackProperties(camera, PropertiesFlowState.Settings)
    }

    override fun onTroubleshootFlowCameraFound(cameraIndex: Int) {
        // Only the camera's index reaches the view here, not the camera object.
        view?.onTroubleshootCameraFound(cameraIndex)
    }

    override fun onPlayRecordingIntervalsLoaded(
            recordingIntervals: List<ContinuousRecordingEventV2>,
            camera: ContinuousCamera) {
        // The player receives the intervals before either property request is made. Both requests
        // for the same camera are tagged with the Play state.
        this.playerManager.onPlayRecordingIntervalsLoaded(recordingIntervals)
        this.streamPropertiesManager.loadPlaybackProperties(camera, PropertiesFlowState.Play)
        this.streamPropertiesManager.loadStreamProperties(camera, PropertiesFlowState.Play)
    }

    override fun onStreamPropertiesRequestError() {
        view?.apply {
            hideVideoLoading()
            streamCannotBePlayedToast()
        }
    }

    override fun onStreamPropertiesLoaded(streamProperties: IStreamProperties) {
        // Loaded stream properties are handed straight to the player manager.
        this.playerManager.onUpdateStreamProperties(streamProperties)
    }

    override fun onScrubberStreamPropertiesLoaded(streamProperties: IStreamProperties) {
        // Unused
    }

    // endregion

    // region SettingsManager listener implementations

    override fun onScrubberPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties) {
        // Unused
    }

    override fun onPlayPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties) {
        // Play-tagged playback properties go to the player manager.
        this.playerManager.onPlayPlaybackPropertiesLoaded(playbackProperties)
    }

    override fun onSettingsPlaybackPropertiesLoaded(playbackProperties: CameraPlaybackProperties) {
        // Settings-tagged playback properties go to the settings manager instead of the player.
        this.settingsManager.onSettingsPlaybackPropertiesLoaded(playbackProperties)
    }

    override fun onScrubberRecordingIntervalsLoaded(recordingIntervals: List<ContinuousRecordingEventV2>, camera: ContinuousCamera) {
        // Unused
    }

    // endregion

    // region PlayerManager listener implementations

    override fun onSynchronousSurfaceViewCreated(synchronousSurfaceView: SynchronousSurfaceView) {
        // The surface view is passed through unchanged so the view can attach it. The destroyed
        // callback below lets the view detach the same surface.
        view?.onSynchronousSurfaceViewCreated(synchronousSurfaceView)
    }

    override fun onSynchronousSurfaceViewDestroyed(synchronousSurfaceView: SynchronousSurfaceView) {
        view?.onSynchronousSurfaceViewDestroyed(synchronousSurfaceView)
    }

    override fun onNoStreamProperties() {
        // With no stream properties, the player's request causes a camera lookup with no flow
        // state argument. The troubleshoot and settings lookups, by contrast, pass
        // CameraInFlowState.TroubleshootFlow and SettingsFlow.
        this.cameraManager.findCamera()
    }

    override fun onScrubberStartLoading() {
        // Unused
    }

    override fun onResetPreview() {
        view?.onResetPreview()
    }

    override fun onShowPreview() {
        view?.onShowPreview()
    }

    override fun onHidePreview() {
        view?.onHidePreview()
    }

    override fun onShowLoadingView() {
        view?.onShowLoadingView()
    }

    override fun onHideLoadingView() {
        view?.onHideLoadingView()
    }

    override fun onShowControls() {
        view?.onShowControls()
    }

    override fun onHideControls() {
        view?.onHideControls()
    }

    override fun onStopAnimation() {
        // The pending hide is cancelled before the debouncer hears playback stopped, so a hide
        // scheduled during playback cannot fire afterward.
        with(this.videoControlsVisibilityDebouncer) {
            cancel()
            onPlaybackStopped()
        }
    }

    override fun onStartAnimation() {
        // The debouncer hears playback started before the hide is scheduled with true. Since
        // onDebounced ignores the value, this still ends in hideVideoControls(true).
        with(this.videoControlsVisibilityDebouncer) {
            onPlaybackStarted()
            debounce(true)
        }
    }

    override fun onSetPlayIcon() {
        view?.onSetPlayIcon()
    }

    override fun onSetPauseIcon() {
        view?.onSetPauseIcon()
    }

    override fun onLoadThumbnail() {
        // A thumbnail load request from the player is handled by the settings manager. The
        // resulting URL comes back through onThumbnailUrlUpdated.
        this.settingsManager.onLoadingThumbnail()
    }

    override fun onShowNoVideoRecordings() {
        view?.onShowNoVideoRecordings()
    }

    override fun onUpdateNoVideoRecordings(invalidDateString: String) {
        view?.onUpdateNoVideoRecordings(invalidDateString)
    }

    override fun onUpdateVideoPlaybackTime(dateString: String) {
        view?.onUpdateVideoPlaybackTime(dateString)
    }

    override fun onHideVideoNoRecordings() {
        view?.onHideVideoNoRecordings()
    }

    override fun onShowTroubleshoot() {
        view?.onShowTroubleshoot()
    }

    override fun onTroubleshootClicked() {
        // A troubleshoot click starts a lookup in the troubleshoot flow. Its result reaches
        // onTroubleshootFlowCameraFound with a camera index.
        this.cameraManager.findCamera(CameraInFlowState.TroubleshootFlow)
    }

    override fun onReplayButtonClicked() {
        this.playerManager.onReplayButtonClicked()
    }

    override fun onHideTroubleshoot() {
        view?.onHideTroubleshoot()
    }

    override fun onShowReplay() {
        view?.onShowReplay()
    }

    override fun onHideReplay() {
        view?.onHideReplay()
    }

    override fun onShowCameraSpinner() {
        view?.onShowCameraSpinner()
    }

    override fun onStreamProgress(currentPlayingDate: Date) {
        // The Date is converted to epoch milliseconds, using Date.time, before it reaches the
        // view.
        view?.onStreamProgress(currentPlayingDate.time)
    }

    override fun onStreamGapProgress(currentPlayingDate: Date) {
        // Gap progress uses the same millisecond conversion as normal stream progress.
        view?.onStreamGapProgress(currentPlayingDate.time)
    }
    // endregion

    // region Settings Button clicked
    override fun onDateButtonClicked() {
        this.settingsManager.onDateButtonClicked()
    }

    override fun onDateAndTimeSelected(bundle: Bundle?) {
        this.settingsManager.onDateAndTimeSelected(bundle)
    }

    override fun onPlaybackSpeedButtonClicked() {
        // Clicking the speed button goes to the settings manager. A chosen speed is applied
        // through onPlaybackSpeedChanged, which goes to the player.
        this.settingsManager.onPlaybackSpeedButtonClicked()
    }

    override fun onPlaybackSpeedChanged(speed: Int) {
        // The speed value goes to the player manager unchanged.
        this.playerManager.onPlaybackSpeedChanged(speed)
    }

    override fun onRewindVideo() {
        this.playerManager.onRewindVideo()
    }

    override fun onForwardVideo() {
        this.playerManager.onForwardVideo()
    }

    // endregion

    // region SettingsManager Listener

    override fun onNoSettingsPlaybackProperties() {
        // With no settings playback properties, a camera lookup starts in the settings flow. That
        // lookup leads to onSettingsFlowCameraFound and another playback-properties request.
        this.cameraManager.findCamera(CameraInFlowState.SettingsFlow)
    }

    override fun onShowDatePicker(earliestRecordingDate: Date) {
        view?.apply {
            // Loading is hidden before the picker opens, and the picker receives the earliest
            // recording date.
            hideVideoLoading()
            onShowDatePickerDialog(earliestRecordingDate)
        }
    }

    override fun onDateTextChanged(text: String) {
        view?.onDateTextChanged(text)
    }

    override fun onDateSelected(date: Long) {
        // The same Long date goes first to the view and then to the player manager.
        view?.onDateSelected(date)
        this.playerManager.onDateSelected(date)
    }

    override fun onUpdatePlaybackSpeedButtonUI(speedIndex: Int, buttonIndex: Int) {
        // Both indices are passed to the view as they are; this presenter does not interpret them.
        view?.onUpdatePlaybackSpeedButtonUI(speedIndex, buttonIndex)
    }

    override fun onUpdatePlaybackSpeedButtonText(speedString: String) {
        view?.onUpdatePlaybackSpeedButtonText(speedString)
    }

    override fun onThumbnailUrlUpdated(url: String) {
        view?.updateThumbnail(url)
    }

    // endregion

    // region SettingsListener
    override fun hideSettingsLoading() {
        view?.hideVideoLoading()
    }
    // endregion

    // region Handoff helper
    override fun cacheStreamHandoffHelper(helper: StreamRegistry) {
        // The helper is stored through the superclass's createMailboxDelegate under the fixed key
        // "VIDEO_MODAL_STREAM_HANDOFF". It is not assigned to the streamHandoffHelper field.
        super.createMailboxDelegate("VIDEO_MODAL_STREAM_HANDOFF", helper)
    }

    override fun <T : BaseSessionRequest<*>> onStreamPropertiesManagerNoConnection(request: T) {
        // The failed request is passed to the view along with the no-connection notice.
        view?.onNoInternetConnection(request)
    }

    override fun <T : BaseSessionRequest<*>> onCameraManagerNoConnection(request: T) {
        // A camera-manager connection failure is reported to the view the same way as a
        // stream-properties one.
        view?.onNoInternetConnection(request)
    }

    // endregion
}
