/*
 * Builds a camera page from an MVTU binding adapter and an overlay that shares it, then forwards
 * most view calls to the overlay and lifecycle calls to the presenter. Playback changes set an
 * overlay status: a mute change or a fling marks it playing, a stopped player marks it timed out,
 * and a pause marks it offline. setStateListener binds the camera group into the video view with a
 * config built from the combo flag. Each per-camera status callback then rewrites the item's
 * accessibility description.
 */
package app.camera.view

import android.view.View
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.camera2.PlayerState
import app.devices.ui.BatteryStatus
import app.layout.LayoutManagerState
import app.layout.ViewHolderFactory
import app.livevideo.presenter.LiveVideoPresenter
import app.siren.SytaTor
import app.ui.cameraoverlay.CameraPanelState
import app.ui.doorbell.CompositeVideoPlayerConfig
import app.ui.doorbell.VideoPlaybackState
import com.lorvirio.alarmmobile.android.feature.video.live.view.VideoPlayerGroupViewImpl

/**
 * Forwards view calls to an MvtuCameraViewHolder overlay and takes its video view from an
 * MVTUVideoItemViewHolderBindingAdapter. It is open so that Simple and Compact can reuse it unchanged.
 */
open class VideoPageViewHolder2(private val videoPageViewHolderParams: VideoPageViewHolderParams) : VideoPageViewHolder(videoPageViewHolderParams),
    SleepScreen.SleepScreenListener {

    /**
     * Built from the item view and the combo flag, the adapter supplies both the video group view
     * and the image view used for the play icon settings.
     */
    private val cameraViewHolder = MVTUVideoItemViewHolderBindingAdapter(videoPageViewHolderParams.itemView, videoPageViewHolderParams.isMVTUComboPlayer)
    /**
     * This is declared after cameraViewHolder because it takes it as an argument, and property
     * initialisers run in order.
     */
    private val cameraOverlay =
        MvtuCameraViewHolder(itemView, this, cameraViewHolder, videoPageViewHolderParams.isMVTUComboPlayer)

    /**
     * This init block sits after both properties, so anything reached from bindView() finds
     * cameraViewHolder and cameraOverlay already assigned.
     */
    init {
        bindView()
    }

    override fun setPttEnabled(isEnabled: Boolean) {
        cameraOverlay.setMuteEnabled(isEnabled)
    }

    override fun onStateChanged(camera: CameraMember, state: CameraPanelState) {
        cameraOverlay.onStateChanged(camera, state)
    }

    override fun setControlsVisible(show: Boolean, animate: Boolean) {
        cameraOverlay.setBottomVisibility(show, animate)
    }

    override fun showCameraDescriptionText(shouldShow: Boolean, cameraDescription: String?) {
        cameraOverlay.setCameraVisibility(shouldShow, cameraDescription)
    }

    override fun onCameraStateDisplayed(camera: CameraMember, state: SytaTor) {
        cameraOverlay.onCameraStateChanged(camera, state)
    }

    override fun showButtonGroup(buttons: List<LiveVideoPresenter.CameraControl2>, shouldShow: Boolean) {
        // toList hands the overlay its own list, so later changes to a mutable caller list do not
        // reach it.
        cameraOverlay.showItems(buttons.toList(), shouldShow)
    }

    override fun applyEnhancedIcon(isEnhanced: Boolean, iconColor: Int, show: Boolean?) {
        cameraOverlay.setEnhanceState(isEnhanced, iconColor, show)
    }

    /**
     * Formats the status string with the camera name as the item's description. The polite live
     * region lets screen readers announce the change without interrupting, and requestFocus moves
     * focus to the item.
     */
    override fun applyCameraStatusDescription(camera: CameraMember, cameraStatus: VideoPlaybackState) {
        with(itemView) {
            val stringIntRes = cameraStatus.cameraNameResId()
            contentDescription = context.getString(stringIntRes, camera.name)
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            requestFocus()
        }
        // Clearing the video view's own description leaves the item view as the one described.
        // When videoView is null, this step is skipped.
        videoView?.contentDescription = null
    }

    override fun isPlaybackReady(): Boolean {
        // Returns true while the overlay is enabled or loading.
        return cameraOverlay.isEnabled || cameraOverlay.isLoading
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        cameraOverlay.setVisible(isLoading)
    }

    /**
     * Takes the same steps as applyCameraStatusDescription. setStateListener picks one of the two
     * by the combo check.
     */
    override fun updateCameraStatusDescription(camera: CameraMember, cameraStatus: VideoPlaybackState) {
        with(itemView) {
            val stringIntRes = cameraStatus.cameraNameResId()
            contentDescription = context.getString(stringIntRes, camera.name)
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            requestFocus()
        }
        videoView?.contentDescription = null
    }

    override fun setStreamingPaused(enabled: Boolean) {
        cameraOverlay.hideEnhanceButton()
    }

    /**
     * Each read rebuilds the settings from the combo flag and the adapter's current image view.
     */
    override val cameraConfig: PlayButtonLayoutProperties
        get() = ViewHolderFactory.createPlayIconParams(videoPageViewHolderParams.isMVTUComboPlayer, cameraViewHolder.getCameraImageView())

    override fun initializeSubviews() {
        cameraOverlay.bindPresenter(presenter, this)
    }

    override fun onCellEntered(camera: CameraMember?) {
        presenter.hideCamera(camera)
    }

    /**
     * A recycled holder registers itself again as the overlay's mute listener.
     */
    override fun onViewRecycled() {
        cameraOverlay.setMuteListener(this)
    }

    override fun showTroubleCondition(troubleConditionResource: BatteryStatus) {
        cameraOverlay.bindView(troubleConditionResource)
    }

    override fun setControlsVisibleAnimatedInternal(showProgressBar: Boolean, blockUi: Boolean) {
        cameraOverlay.setProgress(showProgressBar, blockUi)
    }

    override fun setOverlayVisible(shouldShow: Boolean) {
        cameraOverlay.setBottomContainerVisible(shouldShow)
    }

    override fun onClose2() {
        presenter.onClose2()
    }

    override fun setStateListener(gridView: Boolean, cameraGroup: CameraGroupModel) {
        // This one check sets the config's compact flag and also picks the description callback.
        // For example, when combo is allowed, isCompact is true and applyCameraStatusDescription
        // runs.
        val isComboAllowed = LayoutManagerState.isComboAllowed(videoPageViewHolderParams.isMVTUComboPlayer)
        // Nothing is bound when the adapter has no group view. cameraConfig is read once for each
        // bind.
        videoView?.apply {
            bindCameras(
                CompositeVideoPlayerConfig(
                    isCompact = isComboAllowed,
                    isMVTUComboPlayer = videoPageViewHolderParams.isMVTUComboPlayer,
                    playButtonLayoutProperties = cameraConfig,
                    containsWebRTCCameras = containsOnlineCamera(cameraGroup)
                ),
                cameraGroup,
            ) { camera: CameraMember, cameraStatus: VideoPlaybackState ->
                if (isComboAllowed) applyCameraStatusDescription(camera, cameraStatus) else updateCameraStatusDescription(
                    camera,
                    cameraStatus
                )
            }
        }

    }

    /**
     * The base runs first, then the overlay's mute control follows show.
     */
    override fun setLiveEnabled(show: Boolean) {
        super.setLiveEnabled(show)
        cameraOverlay.setMuteVisible(show)
    }

    override fun setCameraMuted(camera: CameraMember, isZoomEnabled: Boolean) {
        super.setCameraMuted(camera, isZoomEnabled)
        cameraOverlay.setCameraStatus(VideoPlaybackState.PLAYING)
    }

    /**
     * Every state goes to the base class. Only StoppedState also marks the overlay timed out and
     * hides the recorded view.
     */
    override fun applyCameraSettings(camera: CameraMember, state: PlayerState) {
        super.applyCameraSettings(camera, state)
        if (state == PlayerState.StoppedState) {
            cameraOverlay.setCameraStatus(VideoPlaybackState.TIMED_OUT)
            cameraOverlay.hideRecordedView()
        }
    }

    override fun onStart() {
        presenter.onStart()
    }

    /**
     * The base pause runs first, then the recorded view is hidden before the status becomes
     * offline.
     */
    override fun pauseCamera(camera: CameraMember) {
        super.pauseCamera(camera)
        cameraOverlay.hideRecordedView()
        cameraOverlay.setCameraStatus(VideoPlaybackState.OFFLINE)
    }

    override fun onReset2() {
        presenter.onReset2()
    }

    /**
     * Unlike the other overrides, this sets the overlay status before the base call runs.
     */
    override fun onCellFling(camera: CameraMember) {
        cameraOverlay.setCameraStatus(VideoPlaybackState.PLAYING)
        super.onCellFling(camera)
    }

    override fun onResume() {
        presenter.onResume()
    }

    override fun onCameraDetached() {
        presenter.onCameraDetached()
    }

    override fun onCameraAttached(camera: CameraMember) {
        presenter.onCameraAttached(camera)
    }

    override fun onItemSelected(item: CameraMember) {
        presenter.onItemSelected(item)
    }

    override fun onNext() {
        presenter.onNext()
    }

    /**
     * The property is nullable because the adapter's group view may be absent. Callers here use
     * safe calls on it.
     */
    override val videoView: VideoPlayerGroupViewImpl?
        get() = cameraViewHolder.getGroupView()

}
