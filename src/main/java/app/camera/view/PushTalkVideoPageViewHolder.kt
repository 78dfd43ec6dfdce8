package app.camera.view

import android.Manifest
import android.view.View
import app.camera.presentation.TalkMode
import app.camera2.CameraMember
import app.devices.ui.BatteryStatus
import app.livevideo.presenter.LiveVideoPresenter
import app.lock3.LockState
import app.siren.SytaTor
import app.ui.binding2.LiveVideoCameraBinding
import app.ui.cameraoverlay.CameraPanelState
import app.ui.doorbell.MicButtonState
import app.ui.doorbell.createTalkController
import app.ui.doorbell.setCallControlsVisible
import app.ui.doorbell.setMicIndicatorVisible
import app.ui.doorbell.bindEnhanceToggle
import app.ui.doorbell.updateProgressState
import app.ui.permission.PermissionChecker
import app.util4.Logger2
import camera.light.ui.CameraLightUiState
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar

/**
 * The holder used when the feature screen is inactive. Push-to-talk goes through pttController,
 * and camera panel state goes through VideoCameraViewHolder.
 */
class PushTalkVideoPageViewHolder(private val videoPageViewHolderParams: VideoPageViewHolderParams) :
    VideoPageViewHolder(videoPageViewHolderParams) {

    companion object {
        /**
         * onRequestPermissionsResult handles only results that carry this request code.
         */
        private const val PERMISSION_REQUEST_CODE = 7000
    }

    private val binding: LiveVideoCameraBinding = LiveVideoCameraBinding.bind(itemView)
    private val cameraButtons = binding.cameraButtons
    private val pttController = run {
        // The talk button and its progress bar are only handed over when push-to-talk is enabled
        val talkViews: Pair<PushTalkImageButton?, BrandedProgressBar?> =
            Pair(binding.twaButton.talkButton, binding.twaButton.progressBar)
                .takeIf { videoPageViewHolderParams.cameraFeatures.isPushToTalkEnabled }
                ?: Pair(null, null)
        cameraButtons.createTalkController(
            listener = this,
            talkButton = talkViews.first,
            talkProgressBar = talkViews.second
        )
    }
    private val cameraDelegate = VideoCameraViewHolder(itemView, this)

    /**
     * Runs after every property initialiser, so bindView() sees binding, pttController and
     * cameraDelegate set.
     */
    init {
        bindView()
    }

    override fun setPttEnabled(isEnabled: Boolean) {
        pttController.onEnabledChanged(isEnabled)
    }

    override fun onStateChanged(camera: CameraMember, state: CameraPanelState) {
        cameraDelegate.onStateChanged(camera, state)
    }

    /**
     * The call controls are shown or hidden first, and then the talk controller is told about the
     * mode change.
     */
    override fun setControlsVisibleAnimatedInternal(show: Boolean, animate: Boolean) {
        cameraButtons.setCallControlsVisible(show)
        pttController.onModeChanged(show, animate)
    }

    override fun showCameraDescriptionText(shouldShow: Boolean, cameraDescription: String?) {
        cameraDelegate.setStatus(shouldShow, cameraDescription)
    }

    override fun setFullscreen(show: Boolean) {
        pttController.onArmedChanged(show)
    }

    override fun onLoad() {
        presenter.toggleMute()
    }

    override fun onCameraStateDisplayed(camera: CameraMember, state: SytaTor) {
        cameraDelegate.onCameraStateChanged(camera, state)
    }

    override fun showButtonGroup(buttons: List<LiveVideoPresenter.CameraControl2>, shouldShow: Boolean) {
        cameraDelegate.showItems(buttons, shouldShow)
    }

    override fun showStreamInfo(state: LockState) {
        cameraDelegate.onAction(state)
    }

    override fun showCameraList(type: TalkMode) {
        pttController.onDeviceSelected(type)
    }

    override fun applyEnhancedIcon(isEnhanced: Boolean, iconColor: Int, show: Boolean?) {
        val binding = cameraButtons.videoCameraOverlayEnhance
        binding.bindEnhanceToggle(isEnhanced, iconColor, show)
    }

    /**
     * Only the RECORD_AUDIO result under PERMISSION_REQUEST_CODE is acted on, and other request
     * codes are ignored. Keep-screen-on follows the grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            val isGranted = PermissionChecker.isGrantedIn(permissions, grantResults, Manifest.permission.RECORD_AUDIO)
            Logger2.logVerbose(if (isGranted) "Permission granted" else "Permission not granted")
            presenter.setKeepScreenOn(isGranted)
        }
    }

    override fun isPlaybackReady(): Boolean {
        return cameraDelegate.isEnabled || cameraDelegate.isLoading
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        cameraDelegate.setVisible(isLoading)
    }

    override fun setStreamingPaused(enabled: Boolean) {
        cameraButtons.videoCameraOverlayEnhance.root.isEnabled = true
    }

    override val cameraConfig: PlayButtonLayoutProperties
        get() = PlayButtonLayoutProperties()

    override fun setControlsVisible(enabled: Boolean, hasFullDuplexStarted: Boolean) {
        cameraButtons.setMicIndicatorVisible(enabled)
        pttController.onStateChanged(enabled, hasFullDuplexStarted)
    }

    override fun hasPermission(permission: String): Boolean {
        return videoPageViewHolderParams.permissionsDelegate.hasPermission(permission)
    }

    override fun initializeSubviews() {
        // Clicks act only while the enhance layout is enabled, and setStreamingPaused sets it
        // enabled again.
        cameraButtons.videoCameraOverlayEnhance.root.setOnClickListener { view ->
            if (view.isEnabled) {
                presenter.unbindView(this)
            }
        }
    }

    override fun hideSpinner() {
        pttController.onRefresh()
    }

    override fun getCameraCount(): Int {
        return PERMISSION_REQUEST_CODE
    }

    override fun initializeViews() {
        binding.liveVideoPlayGlyph.setOnClickListener { presenter.resumeStreams() }
    }

    override fun onEvent(openEyeStreamPttButtonState: MicButtonState?) {
        presenter.showDevice(openEyeStreamPttButtonState)
    }

    override fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState) {
        cameraDelegate.onCameraLightStateChanged(camera, state)
    }

    override fun showTroubleCondition(troubleConditionResource: BatteryStatus) {
        cameraDelegate.bindView(troubleConditionResource)
    }

    override fun setProgressBlocking(showProgressBar: Boolean, blockUi: Boolean) {
        cameraButtons.videoCameraOverlayEnhance.updateProgressState(showProgressBar, blockUi)
    }

    override fun setOverlayVisible(shouldShow: Boolean) {
        cameraButtons.setCallControlsVisible(shouldShow)
    }

    override fun onOpen() {
        presenter.onOpen()
    }

    override fun showProgress() {
        cameraDelegate.showProgress()
    }

    /**
     * When the holder is unavailable, a press calls onClose, which leads to presenter.retry(). A
     * release does nothing. The controller and mute state stay untouched in both cases.
     */
    fun onPttPressed(isPushed: Boolean, pttButton: View) {
        if (!isAvailable()) {
            if (isPushed) onClose()
            return
        }
        pttController.onViewToggled(isPushed, pttButton)
        presenter.setMuted(isPushed)
    }

    override fun getVisibleCount(): Int {
        // The video view is non-null in this class, so no null check is needed.
        return videoView.numberOfCamerasInGrid
    }

    override val videoView: VideoPlayerGroupViewImpl
        get() = binding.videoLivePlayer

    override fun setLiveEnabled(show: Boolean) {
        super.setLiveEnabled(show)
        pttController.onVisibilityChanged(show)
    }

    override fun dismissDialog() {
        super.dismissDialog()
        cameraDelegate.refresh()
    }

    override fun onDone() {
        presenter.onDone()
    }

    override fun onStart() {
        presenter.onStart()
    }

    override fun onClose() {
        presenter.retry()
    }

    override fun onStop() {
        presenter.onStop()
    }

    override fun onReset2() {
        presenter.onReset2()
    }

    override fun onRangeChanged(deviceType: Int, dialogType: Int) {
        presenter.onRangeChanged(deviceType, dialogType)
    }

    override fun onPause2() {
        presenter.onPause2()
    }

    override fun onResume() {
        presenter.onResume()
    }

    override fun setProgressVisible(show: Boolean) {
        val image = binding.liveVideoPlayGlyph
        // post() runs the change on the view's UI thread after the work already queued there, so
        // this can be called from any thread.
        image.post {
            image.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onCameraDetached() {
        presenter.onCameraDetached()
    }

    override fun onSelect(show: Boolean, type: TalkMode?) {
        presenter.updatePlayback(this, show, type)
    }

    override fun onNext() {
        presenter.onNext()
    }

    /**
     * The mic indicator follows isPushed, and so does the presenter's loading state.
     */
    override fun onToggle(isPushed: Boolean) {
        cameraButtons.setMicIndicatorVisible(isPushed)
        presenter.setLoadingVisible(isPushed)
    }

    override fun onDataLoaded(state: CameraLightUiState) {
        presenter.onDataLoaded(state)
    }

    /**
     * Loading hides the mic indicator, and pushed shows it. Loading wins when both are set. With
     * neither set, the indicator keeps its state. The controller is notified either way.
     */
    override fun onError(openEyeStreamPttButtonState: MicButtonState) {
        when {
            openEyeStreamPttButtonState.isLoading ->
                cameraButtons.setMicIndicatorVisible(false)

            openEyeStreamPttButtonState.isPushed ->
                cameraButtons.setMicIndicatorVisible(true)
        }
        pttController.onEventSelected(openEyeStreamPttButtonState)
    }

}
