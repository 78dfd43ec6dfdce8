/*
 * Abstract RecyclerView view holder for one page of live video. It builds a LivePresenterProxy
 * from its params and implements the live-video, panel, device-card and player-event interfaces,
 * mostly by forwarding each call either to that presenter or to the subclass-supplied videoView.
 * Subclasses provide the concrete views and visual updates through the abstract members. bindView
 * must run after construction: it attaches the holder to the presenter, wires the player listener
 * and background, runs the subclass hooks, then asks the presenter for a layout update after the
 * first layout pass. Accessibility text on itemView combines the page position stored by
 * onVideoSizeChanged or showCameraGrid with playback state read from videoView.
 */
package app.camera.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent

import androidx.recyclerview.widget.RecyclerView

import app.analytics5.PendoAnalytics
import app.camera.presentation.StreamProtocol
import app.camera.presentation.TalkMode
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.camera2.PlayerState
import app.devices.ui.BatteryStatus
import app.image.ImageUrl
import app.livevideo.presenter.LiveVideoPresenter.CameraControl2
import app.livevideo.presenter.LiveVideoCallbacks
import app.livevideo.presenter.LiveVideoGroupPresenterConstructorParams
import app.livevideo.presenter.LivePresenterProxy
import app.lock3.LockState
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.siren.SytaTor
import app.threading.MainThreadHandler2
import app.ui.addAccessibilityAction
import app.ui.suppressInteraction
import app.ui.cameraoverlay.OpenButtonState
import app.ui.doorbell.CompositeVideoPlayerConfig
import app.ui.doorbell.VideoPlaybackState
import app.ui.doorbell.VideoViewHolderView
import app.ui.doorbell.MicButtonState
import app.video.live2.LiveVideoView
import camera.light.ui.CameraLightUiState
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.view.CompositeVideoPlayerViewImpl
import com.lorvirio.alarmmobile.android.feature.video.live.view.LivePlayerView
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamConnectionType
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer
import com.lorvirio.alarmmobile.android.view.DeviceCardCallbacks
import java.util.concurrent.BlockingQueue
import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * Everything the holder needs comes from params: the RecyclerView item view and every presenter
 * constructor input, so the presenter can be built during construction without touching subclass
 * state.
 */
abstract class VideoPageViewHolder(
  private val params: VideoPageViewHolderParams,
) : RecyclerView.ViewHolder(params.itemView),
  LiveVideoView,
  PanelController.PanelCommand,
  DeviceCardCallbacks.DeviceCardCallbacksListener,
  LivePlayerView.LivePlayerViewEventListener {

  /**
   * Subclass hook that bindView runs last, after initializeViews and just before it registers the
   * layout listener.
   */
  open fun initializeSubviews() {}
  /**
   * Reached through setAudioEnabled, which passes its flag straight through.
   */
  abstract fun setLoadingVisible(isLoading: Boolean)
  /**
   * May be null; every forwarding call written as videoView?.x() is then skipped, and queries fall
   * back to defaults such as false, NOT_DEFINED or the placeholder surface.
   */
  abstract val videoView: VideoViewHolderView?
  abstract fun setPttEnabled(isEnabled: Boolean)
  /**
   * In this class only onCellRelease calls it, and always with true.
   */
  abstract fun setStreamingPaused(enabled: Boolean)
  abstract override fun setControlsVisible(show: Boolean, animate: Boolean)
  open fun initializeViews() {}
  /**
   * Passed into the CompositeVideoPlayerConfig that setStateListener builds for bindCameras.
   */
  abstract val cameraConfig: PlayButtonLayoutProperties
  /**
   * canStartStream needs this and the presenter's check to be true together.
   */
  abstract fun isPlaybackReady(): Boolean
  /**
   * show is null when called from applyEnhancedMode and a real value when called from
   * updateEnhancedUi.
   */
  abstract fun applyEnhancedIcon(isEnhanced: Boolean, iconColor: Int, show: Boolean?)
  abstract fun showTroubleCondition(troubleConditionResource: BatteryStatus)
  /**
   * setLoadingState passes both flags here before it updates the camera's mute state.
   */
  abstract fun setControlsVisibleAnimatedInternal(showProgressBar: Boolean, blockUi: Boolean)
  /**
   * In this class it is only ever called with true: from updateEnhancedUi and from
   * setLiveEnabled(true).
   */
  abstract fun setOverlayVisible(shouldShow: Boolean)
  /**
   * updateEvents passes false and setEvents passes true for the same button list.
   */
  abstract fun showButtonGroup(buttons: List<CameraControl2>, shouldShow: Boolean)
  /**
   * onCameraStateChanged calls this for every state, including Shown and Hidden, which skip the
   * controls update.
   */
  abstract fun onCameraStateDisplayed(camera: CameraMember, state: SytaTor)
  abstract fun showCameraDescriptionText(shouldShow: Boolean, cameraDescription: String?)

  /**
   * bindView calls this after the background is applied and before initializeViews.
   */
  protected open fun onViewRecycled() {}

  /**
   * Stored one-based: both writers store the incoming page number plus one.
   */
  private var pageNumber = 0
  /**
   * Stays 0 until onVideoSizeChanged or showCameraGrid runs; updateCameraStatusDescription treats
   * 0 as "no page position" and uses the camera-name string instead.
   */
  private var itemCount = 0

  companion object

  /**
   * attachView runs first, so the presenter already holds this view when the subclass hooks run
   * and when the layout listener later calls updateLayout.
   */
  fun bindView() {
    presenter.attachView(this)
    applyVideoBackground(isComingFromHomeADT = params.isComingFromHomeADT)
    onViewRecycled()
    initializeViews()
    initializeSubviews()
    waitForLayout()
  }

  /**
   * Built once per holder in the property initializer, with a new MainThreadHandler2 each time; it
   * lives as long as the holder.
   */
  protected val presenter: LiveVideoCallbacks = createPresenter(
      LiveVideoGroupPresenterConstructorParams(
          params.multipleLiveVideoPresenter,
          params.application,
          params.shouldPlaySoundByDefault,
          MainThreadHandler2(),
          params.viewHolderTypeEnum,
          params.provider
      )
  )
    /**
     * Renames the JVM getter, because the default getter name would clash with the explicit
     * getPresenter() override below.
     */
    @JvmName("presenterCallbacks") get

  override fun getPresenter(): LiveVideoCallbacks = presenter

  /**
   * Copies each field of the params object into the proxy; isMVTUComboPlayer is read from the
   * holder's own params rather than from the argument.
   */
  private fun createPresenter(liveVideoGroupPresenterParams: LiveVideoGroupPresenterConstructorParams) = LivePresenterProxy(
      liveVideoGroupPresenterParams.multipleLiveVideoPresenter,
      liveVideoGroupPresenterParams.application,
      liveVideoGroupPresenterParams.shouldPlaySoundByDefault,
      liveVideoGroupPresenterParams.handler,
      liveVideoGroupPresenterParams.viewHolderTypeEnum,
      liveVideoGroupPresenterParams.provider,
      params.isMVTUComboPlayer

  )

  // 1x1 surface handed out when the player view has no decoder surface of its own
  private fun createPlaceholderSurface(): Surface {
    val surfaceTexture = SurfaceTexture(0)
    surfaceTexture.setDefaultBufferSize(1, 1)
    // The caller receives the Surface, and nothing in this class releases it or its
    // SurfaceTexture.
    return Surface(surfaceTexture)
  }

  /**
   * Skipped entirely when videoView is null. Otherwise it registers this holder as the
   * player-event listener and picks a transparent background for the home flag and black
   * otherwise.
   */
  private fun applyVideoBackground(isComingFromHomeADT: Boolean) {
    videoView?.let {
      it.setLivePlayerViewEventListener(this)
      it.setVideoBackgroundColor(if (isComingFromHomeADT) ColorResources.transparent else ColorResources.black)
    }
  }

  // Notifies the presenter once, after the first layout pass of the item view
  private fun waitForLayout() {
    // Each bindView call adds a fresh listener; the listener removes itself inside its first
    // callback, so each bind produces exactly one updateLayout.
    itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        presenter.updateLayout()
        itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  /**
   * The icon is updated with show left null. Volume is only touched when enhanced, so
   * onCameraUnenhanced's call here changes the icon alone.
   */
  private fun applyEnhancedMode(camera: CameraMember, isEnhanced: Boolean, iconColor: Int) {
    applyEnhancedIcon(isEnhanced, iconColor, null)
    if (isEnhanced) {
      videoView?.setVolume(camera, iconColor)
    }
  }

  override fun onLoad() {}

  override fun onClose() {}

  /**
   * The camera argument is ignored, and the overlay is forced visible even when show is false.
   */
  override fun updateEnhancedUi(
    cameraIgnored: CameraMember?,
    show: Boolean,
    isEnhanced: Boolean,
    iconColor: Int
  ) {
    setOverlayVisible(true)
    applyEnhancedIcon(isEnhanced, iconColor, show)
  }

  override fun setCameraEnabled(camera: CameraMember, show: Boolean) {
    videoView?.setCameraActive(camera, show)
  }

  override fun pauseCamera(camera: CameraMember) {
    videoView?.stopStream(camera)
  }

  /**
   * The autostart flag and its negation go to the presenter together; for example, true yields
   * setCameraState(camera, true, false).
   */
  fun startCameraPlayback(camera: CameraMember?, shouldAutostart: Boolean) {
    presenter.setCameraState(camera, shouldAutostart, !shouldAutostart)
  }

  /**
   * Reads the property into a local first so the null check smart-casts; the result is false when
   * there is no videoView.
   */
  override fun isCameraActive(camera: CameraMember): Boolean {
    val videoView = videoView
    return videoView != null && videoView.isLive(camera)
  }

  /**
   * Availability is exactly the presenter's isActive flag.
   */
  override fun isAvailable() = presenter.isActive

  override fun setProgressVisible(show: Boolean) {}

  override fun resetView() {
    presenter.closeSession()
  }

  override fun onRefresh() {
    presenter.onRefresh()
  }

  /**
   * This overload ignores the mic state and does nothing; the no-argument onError further down
   * forwards to the presenter.
   */
  override fun onError(openEyeStreamPttButtonState: MicButtonState) {}

  override fun onRetry() {
    presenter.onRetry()
  }

  override fun refreshPrivacyMode() {
    presenter.refreshPrivacyMode()
  }

  // The panel's other commands go to the presenter under the same names.
  override fun onSave() {
    presenter.onSave()
  }

  override fun onDelete() {
    presenter.onDelete()
  }

  override fun onStop() {
    presenter.onStop()
  }

  override fun onPause2() {
    presenter.onPause2()
  }

  override fun onStateChanged(state: SytaTor) {
    presenter.onStateChanged(state)
  }

  /**
   * Asks the group presenter from params, not the per-page proxy.
   */
  override fun isInteractionEnabled() = params.multipleLiveVideoPresenter.isInteractionEnabled()

  /**
   * The cell callbacks below map onto presenter methods with different names, for example focus to
   * onCameraAdded and blur to onCameraAttached. The calls here are the only record of that
   * pairing.
   */
  override fun onCellFocused(camera: CameraMember?) {
    presenter.onCameraAdded(camera)
  }

  override fun onCellBlurred(camera: CameraMember) {
    presenter.onCameraAttached(camera)
  }

  override fun onCellHover(camera: CameraMember) {
    presenter.onCameraChanged(camera)
  }

  override fun onCellCancel(camera: CameraMember) {
    presenter.onCameraMoved(camera)
  }

  /** The overlay's Troubleshoot button: the presenter's troubleshoot request (MultiCameraPresenter logs it so). */
  override fun onCellHidden(camera: CameraMember) {
    // Makes the same presenter call as onCellHover.
    presenter.onCameraChanged(camera)
  }

  override fun onCellFling(camera: CameraMember) {
    // Logs a fixed analytics event first, then passes layoutPosition, the adapter position at the
    // time of the callback, along with the combo-player flag.
    PendoAnalytics.trackLocationEvent("Video", "Dashboard", "View Live Video")
    presenter.setStreamProfile(camera, layoutPosition, params.isMVTUComboPlayer)
  }

  override fun onCellOpened(camera: CameraMember) {
    presenter.updateZoom(camera, layoutPosition, params.isMVTUComboPlayer)
  }

  /**
   * Sets the description only for CompositeVideoPlayerViewImpl cells, using the grid name string;
   * applyCameraStatus calls it when the group is shown as a grid.
   */
  open fun applyCameraStatusDescription(camera: CameraMember, cameraStatus: VideoPlaybackState) {
    val playerView = videoView?.getCameraView(camera)
    if (playerView is CompositeVideoPlayerViewImpl) {
      playerView.contentDescription = playerView.context.getString(cameraStatus.gridCameraNameResId(), camera.name)
    }
  }

  /**
   * A page reports one visible camera, index 0 selected, no grid cell size and no permissions,
   * whatever the group holds.
   */
  override fun getVisibleCount(): Int = 1

  override val selectedIndex: Int
    get() = 0

  override fun getGridCellSize(): Point? = null

  override fun hasPermission(permission: String) = false

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

  override fun clearCameras() {
    presenter.clearSelection()
  }

  /**
   * Reports the presenter's isPlaying() result.
   */
  override fun isLoading() = presenter.isPlaying()

  fun isPresenterReady() = presenter.isInteractive

  override fun hideControls() {
    presenter.openTimeline()
  }

  override fun showCameraList(type: TalkMode) {}

  /**
   * Stores the position, then announces it for the primary camera. For example, page 0 of 3 is
   * stored as pageNumber 1 and itemCount 3 and passed to the swipe-status string with the camera
   * name. Without a videoView the state is NOT_DEFINED.
   */
  override fun onVideoSizeChanged(pageNumber: Int, itemCount: Int) {
    this.pageNumber = pageNumber + 1
    this.itemCount = itemCount
    val camera = presenter.cameraGroup.primaryCamera
    val cameraStatus = videoView?.getPlaybackState(camera) ?: VideoPlaybackState.NOT_DEFINED
    val itemView = itemView
    itemView.contentDescription = itemView.context.getString(
        cameraStatus.swipeStatusResId(),
        this.pageNumber,
        this.itemCount,
        camera.name
    )
    // Focus is requested before the focused event is sent, so accessibility services land on this
    // item.
    itemView.requestFocus()
    itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  /**
   * Same announcement pattern as onVideoSizeChanged, but it uses only the camera name and leaves
   * the stored page position unchanged.
   */
  override fun announceCamera(camera: CameraMember) {
    val cameraStatus = videoView?.getPlaybackState(camera) ?: VideoPlaybackState.NOT_DEFINED
    val itemView = itemView
    itemView.contentDescription = itemView.context.getString(cameraStatus.cameraNameResId(), camera.name)
    itemView.requestFocus()
    itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  /**
   * Shown and Hidden leave the camera controls untouched. Active enables them and passes its
   * showIcon value, and any other state disables them with false. For example, Active with
   * showIcon true gives (camera, true, true).
   */
  override fun onCameraStateChanged(camera: CameraMember, state: SytaTor) {
    if (state !is SytaTor.Shown && state !is SytaTor.Hidden) {
      val isActive = state is SytaTor.Active
      val enhancedModeAnimColor = (state as? SytaTor.Active)?.showIcon ?: false
      videoView?.setCameraControlsEnabled(camera, isActive, enhancedModeAnimColor)
    }
    onCameraStateDisplayed(camera, state)
  }

  override fun onSytaTorChanged(state: SytaTor) {
    presenter.onSytaTorChanged(state)
  }

  override fun setAudioEnabled(isLoading: Boolean) {
    setLoadingVisible(isLoading)
  }

  /**
   * The flag goes to the presenter's talkback setting.
   */
  override fun setRecording(isSwiping: Boolean) {
    presenter.setTalkback(isSwiping)
  }

  override fun onPttEnabledChanged(enabled: Boolean) {
    setPttEnabled(enabled)
  }

  override fun showControls(show: Boolean, animate: Boolean) {
    setControlsVisible(show, animate)
  }

  /**
   * gridView serves twice: as a config flag and, in the status callback, to choose between the
   * grid and page description paths. The online flag is true when any member uses WebRTC.
   */
  override fun setStateListener(gridView: Boolean, cameraGroup: CameraGroupModel) {
    videoView?.bindCameras(
        CompositeVideoPlayerConfig(
            gridView,
            params.isMVTUComboPlayer,
            cameraConfig,
            containsOnlineCamera(cameraGroup)
        ),
        cameraGroup
    ) { camera, cameraStatus -> applyCameraStatus(gridView, this, camera, cameraStatus) }
  }

  override fun startPlayback(camera: CameraMember, streamProtocol: StreamProtocol, letterbox: Boolean) {
    // The third argument is true for every protocol except WEBRTC.
    videoView?.createVideoView(camera, streamProtocol, streamProtocol != StreamProtocol.WEBRTC, letterbox)
  }

  /**
   * The first parameter receives the gridView flag from setStateListener. When it is true, the
   * per-cell description is set; otherwise the page description is updated through the holder.
   */
  private fun applyCameraStatus(
    enhanced: Boolean,
    holder: VideoPageViewHolder,
    camera: CameraMember,
    cameraStatus: VideoPlaybackState
  ) {
    if (enhanced) {
      holder.applyCameraStatusDescription(camera, cameraStatus)
    } else {
      holder.updateCameraStatusDescription(camera, cameraStatus)
    }
  }

  /**
   * Dismissing the dialog restarts the stream through the presenter.
   */
  override fun dismissDialog() {
    presenter.restartStream()
  }

  fun releaseVideoViews() {
    videoView?.releaseAll()
  }

  override fun onReset() {
    presenter.release()
  }

  /**
   * Only CompositeVideoPlayerViewImpl cells can be focused; any other cell type is ignored.
   */
  override fun focusCamera(camera: CameraMember) {
    (videoView?.getCameraView(camera) as? CompositeVideoPlayerViewImpl)?.focusCamera()
  }

  /**
   * This retries the camera's stream on the video view.
   */
  override fun unfocusCamera(camera: CameraMember) {
    videoView?.retryStream(camera)
  }

  override fun refreshCamera(camera: CameraMember) {
    videoView?.refreshView(camera)
  }

  /**
   * Rewrites the text only when itemView already has a description, so it has no effect until one
   * has been set. With itemCount 0 it uses the camera name; otherwise it uses the stored position,
   * for example 2 and 5, without the camera name.
   */
  open fun updateCameraStatusDescription(camera: CameraMember, cameraStatus: VideoPlaybackState) {
    val itemView = itemView
    if (itemView.contentDescription != null) {
      itemView.contentDescription = if (itemCount == 0) {
        itemView.context.getString(
            cameraStatus.cameraNameResId(),
            camera.name
        )
      } else {
        itemView.context.getString(
            cameraStatus.singleCameraNameResId(),
            pageNumber,
            itemCount
        )
      }
    }
  }

  /**
   * The recording state (false without a videoView) becomes the blockUi flag, which drives the
   * controls animation and mute. The enhanced flag is passed as both show and isEnhanced. Only an
   * enhanced camera that is also recording gets applyEnhancedMode, which reapplies the icon and
   * sets the volume.
   */
  override fun onCameraEnhancedChanged(
    camera: CameraMember,
    isEnhanced: Boolean,
    enhancedModeAnimColor: Int
  ) {
    val isLoading = videoView?.isRecording(camera) ?: false
    setLoadingState(camera, false, isLoading)
    updateEnhancedUi(camera, isEnhanced, isEnhanced, enhancedModeAnimColor)
    if (isEnhanced && isLoading) {
      applyEnhancedMode(camera, true, enhancedModeAnimColor)
    }
  }

  /**
   * The loading state is always cleared. The black icon reset happens only when isUnEnhanced is
   * true.
   */
  override fun onCameraUnenhanced(camera: CameraMember, isUnEnhanced: Boolean) {
    setLoadingState(camera, false, false)
    if (isUnEnhanced) {
      updateEnhancedUi(camera, false, false, Color.BLACK)
      applyEnhancedMode(camera, false, Color.BLACK)
    }
  }

  /**
   * blockUi drives both the controls animation and the camera's mute state.
   */
  override fun setLoadingState(camera: CameraMember, showProgressBar: Boolean, blockUi: Boolean) {
    setControlsVisibleAnimatedInternal(showProgressBar, blockUi)
    videoView?.setMuteState(camera, blockUi)
  }

  /**
   * True when any member is a WebRTC camera; an empty group gives false.
   */
  protected fun containsOnlineCamera(cameraGroup: CameraGroupModel) =
    cameraGroup.members.any { it.isWebRtc }

  override fun hideProgress() {
  }

  override fun showProgress() {
  }

  fun showCameraDescription(shouldShow: Boolean, cameraDescription: String?) {
    showCameraDescriptionText(shouldShow, cameraDescription)
  }

  /**
   * Toast requests are shown through the camera description text, not as a system toast.
   */
  override fun showToast(show: Boolean, message: String?) {
    showCameraDescription(show, message)
  }

  override fun setSelectedCamera(camera: CameraMember) {
    presenter.selectCamera(camera)
  }

  override fun setCameraSize(camera: CameraMember, width: Int, height: Int) {
    videoView?.setFrameDimensions(camera, width, height)
  }

  override fun createSurface(camera: CameraMember): Surface? = videoView?.getSurface(camera)

  /**
   * Falls back to a new placeholder surface when there is no videoView or it returns no surface,
   * so callers always receive a Surface.
   */
  override fun createTextureSurface(camera: CameraMember): Surface =
    videoView?.getCameraSurface(camera) ?: createPlaceholderSurface()

  override fun getFrameQueue(camera: CameraMember): BlockingQueue<Bitmap> = presenter.getFrameQueue(camera)

  /**
   * Requires the presenter's per-camera check and the subclass's readiness together.
   */
  override fun canStartStream(camera: CameraMember) = presenter.canStartStream(camera) && isPlaybackReady()

  /**
   * Puts the camera into preview mode with the insufficient-permissions string and the home flag.
   */
  override fun startStream(camera: CameraMember) {
    videoView?.setPreviewMode(
        camera,
        StringResources.streaming_insufficient_permissions,
        params.isComingFromHomeADT
    )
  }

  override fun setCameraName(camera: CameraMember, errorMessage: String) {
    videoView?.setCameraName(camera, errorMessage)
  }

  override fun setConnectionType(camera: CameraMember, connectionType: WebRTCStreamConnectionType) {
    // The when covers every enum value, so adding a connection type fails to compile until it is
    // handled here; NONE reuses the direct icon.
    val iconRes = when (connectionType) {
      WebRTCStreamConnectionType.DIRECT -> DrawableRes.icn_webrtc_direct
      WebRTCStreamConnectionType.RELAY -> DrawableRes.icn_webrtc_relayed
      WebRTCStreamConnectionType.NONE -> DrawableRes.icn_webrtc_direct
    }
    videoView?.setPopupImage(camera, iconRes)
  }

  fun updateStreamDate(camera: CameraMember, streamDateAsLong: Long) {
    videoView?.setTimestamp(camera, streamDateAsLong)
  }

  override fun setTimestamp(camera: CameraMember, streamDate: Long?) {
    // streamDate must be non-null, because !! throws NullPointerException on null.
    updateStreamDate(camera, streamDate!!)
  }

  override fun createVideoSink(camera: CameraMember): VideoSink? = videoView?.getVideoSink(camera)

  /**
   * A null camera returns null without consulting videoView.
   */
  override fun createDecoderInitListener(camera: CameraMember?): DecoderInitListener? =
    camera?.let { videoView?.getDecoderInitListener(it) }

  override fun createEglBase(camera: CameraMember): EglBase? = videoView?.getEglBase(camera)

  /**
   * Runs only when videoView is a View, and is posted to that view's queue. videoView is read
   * again when the task runs, so the update is skipped if it has become null by then.
   */
  override fun onAspectRatioChanged(camera: CameraMember, aspectRatio: Float) {
    (videoView as? View)?.post { videoView?.updateAspectRatio(camera, aspectRatio) }
  }

  override fun onCellSwipe(camera: CameraMember) {
    presenter.showOffline(camera)
  }

  override fun setFullscreen(show: Boolean) {}

  override fun selectCamera(camera: CameraMember) {
    videoView?.selectCamera(camera)
  }

  /**
   * Passes this holder along with the visible views so the presenter can tell which one is
   * calling.
   */
  override fun syncViews(visibleViews: List<LiveVideoView>, shouldAutoStart: Boolean) {
    presenter.showCameraList(this, visibleViews, shouldAutoStart)
  }

  /**
   * Passes this holder with the group and the optional preview placeholder.
   */
  override fun loadCameraGroup(camera: CameraGroupModel, preDashboardOptimization: CameraPreviewPlaceholder?) {
    presenter.bindCamera(this, camera, preDashboardOptimization)
  }

  override fun showPreview(camera: CameraMember, preDashboardOptimization: CameraPreviewPlaceholder?) {
    videoView?.setPlaybackInfo(camera, preDashboardOptimization)
  }

  override fun setCameraMuted(camera: CameraMember, isZoomEnabled: Boolean) {
    videoView?.setSurfaceVisible(camera, isZoomEnabled)
  }

  override fun setMicEnabled(camera: CameraMember, show: Boolean) {
    videoView?.setTalkEnabled(camera, show)
  }

  /**
   * The stream info is always applied. Any state other than Stopped or Playing suppresses
   * interaction on itemView, while those two add the play-video accessibility action.
   */
  override fun applyCameraSettings(camera: CameraMember, state: PlayerState) {
    videoView?.setStreamInfo(camera, state)
    if (state != PlayerState.StoppedState && state != PlayerState.PlayingState) {
      itemView.suppressInteraction()
    } else {
      itemView.addAccessibilityAction(
          itemView.context.getString(StringResources.accessibility_play_video)
      )
    }
  }

  override fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState) {
  }

  override fun onDataLoaded(state: CameraLightUiState) {
  }

  override fun onRangeChanged(deviceType: Int, dialogType: Int) {
  }

  override fun setRecordingEnabled(camera: CameraMember, streamType: String?, show: Boolean) {
    videoView?.setOverlayText(camera, streamType, show)
  }

  override fun showEventDetails(troubleConditionResource: BatteryStatus) {
    showTroubleCondition(troubleConditionResource)
  }

  override fun updateEvents(buttons: List<CameraControl2>) {
    showButtonGroup(buttons, false)
  }

  override fun setEvents(buttons: List<CameraControl2>) {
    showButtonGroup(buttons, true)
  }

  override fun setOnScreenCameraName(camera: CameraMember, cameraName: String) {
    videoView?.setOnScreenCameraName(camera, cameraName)
  }

  override fun setOnScreenDateTimeVisibility(camera: CameraMember, visibility: Int) {
    videoView?.setOnScreenDateTimeVisibility(camera, visibility)
  }

  override fun bindVideoView(camera: CameraMember, url: ImageUrl, multipleLiveVideoView: MultipleLiveVideoView) {
    // Loads the image only when the cell has an image view, using the darkened default preview as
    // placeholder, with no animation and center crop.
    videoView?.getImageView(camera)?.let {
      url.asDrawable(itemView.context)
          .placeholder(DrawableResources.video_card_default_camera_preview_darken)
          .noAnimation()
          .centerCrop()
          .intoView(it)
    }
  }

  override fun setPopupMessageText(camera: CameraMember, popupMessage: Int) {
    videoView?.setPopupMessageText(camera, popupMessage)
  }

  /** The group view hands it to the cell's popup text visibility (setOnScreenVisibility). */
  override fun setPopupMessageVisible(camera: CameraMember, visible: Boolean) {
    videoView?.setOnScreenVisibility(camera, visible)
  }

  override fun showEventMenu() {
  }

  override fun hideEventMenu() {
  }

  /**
   * Builds one spoken name per camera, each followed by a comma, so two cameras give two names
   * with a trailing comma; an empty list gives empty text. This path sends an announcement event
   * rather than the focused event used elsewhere.
   */
  override fun showCameraGrid(pageNumber: Int, itemCount: Int, cameras: List<CameraMember>) {
    this.pageNumber = pageNumber + 1
    this.itemCount = itemCount
    val builder = StringBuilder()
    for (camera in cameras) {
      builder.append(itemView.context.getString(StringResources.accessibility_card_camera_name, camera.name))
          .append(",")
    }
    itemView.contentDescription = itemView.context.getString(
        StringResources.accessibility_video_card_mvf_grid_swipe_camera_list,
        this.pageNumber,
        this.itemCount,
        builder
    )
    itemView.requestFocus()
    itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
  }

  override fun setScaleType(camera: CameraMember, scaleType: AspectRatioMeasurer.ScaleType) {
    videoView?.setScaleType(camera, scaleType)
  }

  override fun onSelect(show: Boolean, type: TalkMode?) {
  }

  override fun onFullDuplexChanged(enabled: Boolean, hasFullDuplexStarted: Boolean) {}

  /**
   * Declared final, so subclasses cannot change how open-button state reaches the video view.
   */
  final override fun onOpenButtonChanged(camera: CameraMember, state: OpenButtonState) {
    videoView?.setFrameInfo(camera, state)
  }

  override fun onOpen() {}

  override fun onDone() {}

  override fun onBack() {
    presenter.onBack()
  }

  override fun onPause() {
    presenter.onPause()
  }

  override fun onViewDetached() {
    presenter.onViewDetached(this)
  }

  override fun clearStreams() {
    presenter.clearStreams()
  }

  override fun refreshView() {
    presenter.refreshView(this)
  }

  override fun onToggle(isPushed: Boolean) {}

  override fun onCellTap(camera: CameraMember) {
    presenter.onStreamStarted(camera)
  }

  override fun onCellDoubleTap(camera: CameraMember) {
    presenter.onStreamStopped(camera)
  }

  override fun onCellZoomIn(camera: CameraMember) {
    presenter.playCamera(camera)
  }

  override fun onCellZoomOut(camera: CameraMember) {
    presenter.onCameraSelected(camera)
  }

  override fun onCellLongPress(camera: CameraMember) {
    presenter.showCamera(this, camera)
  }

  /**
   * Forwards the pinch center, as percentages, and the scale factor together with this holder.
   */
  override fun onCellRotate(camera: CameraMember, centerXPercentage: Float, centerYPercentage: Float, scaleFactor: Float) {
    presenter.onTouchZoom(this, camera, centerXPercentage, centerYPercentage, scaleFactor)
  }

  override fun onCellScale(camera: CameraMember, scaleFactor: Float) {
    // Only an exact scale of 1.0 disables; for example, 1.5 gives true and 1.0 gives false.
    presenter.setCameraEnabled(camera, scaleFactor != 1.0F)
  }

  override fun onCellMoved(camera: CameraMember) {
    presenter.onCameraFocused(camera)
  }

  override fun onCellShown(camera: CameraMember) {
    presenter.openCamera(camera)
  }

  /**
   * The camera is ignored and streaming is always paused.
   */
  override fun onCellRelease(cameraIgnored: CameraMember) {
    setStreamingPaused(true)
  }

  override fun onCellPress(camera: CameraMember) {
    presenter.onCameraTapped(camera)
  }

  override fun onCellPanStart(camera: CameraMember) {
    presenter.onCameraUpdated(camera)
  }

  override fun onCellPanEnd(camera: CameraMember) {
    presenter.onCameraRemoved(camera)
  }

  override fun onCellScrolled(camera: CameraMember, xPercent: Int, yPercent: Int) {
    presenter.setProgress(camera, xPercent, yPercent)
  }

  override fun onFirstFrameConsumed(camera: CameraMember) {
    presenter.onStreamError2(camera)
  }

  override fun onCellResized(camera: CameraMember) {
    presenter.showError(camera)
  }

  override fun onCellClicked(camera: CameraMember) {
    presenter.setCameraView(this, camera)
  }

  override fun onCameraHidden(camera: CameraMember?) {}

  /** The presenter hands the stream's aspect ratio here when it changes. */
  override fun setZoomLevel(camera: CameraMember, zoomLevel: Float) = onAspectRatioChanged(camera, zoomLevel)

  override fun releaseCamera(camera: CameraMember) {
    videoView?.releaseView(camera)
  }

  /**
   * This overload delegates to the three-argument version with a null stream type.
   */
  override fun setRecordingEnabled(camera: CameraMember, enabled: Boolean) = setRecordingEnabled(camera, null, enabled)

  override fun hideCamera(camera: CameraMember) = onCameraHidden(camera)

  /**
   * The playback flag is routed to the push-to-talk enabled path.
   */
  override fun setPlaybackMode(playbackMode: Boolean) = onPttEnabledChanged(playbackMode)

  override fun stopAllStreams() = clearStreams()

  /** The microphone permission request code, as the push-to-talk holder gives it. */
  override fun getCameraCount(): Int = 7000

  /** A tap on the cell points a pan-tilt camera there (the cell checks this first). */
  override fun canDragCell(camera: CameraMember) = camera.isPtzCapable

  /**
   * The camera may be null and is passed to the presenter as is.
   */
  override fun onCellEntered(camera: CameraMember?) {
    presenter.hideCamera(camera)
  }

  // No file calls these, or shows what they do for a page.
  override fun removeCamera(camera: CameraMember) {}

  override fun setStreamState(cameraGroup: CameraGroupModel, placeholder: CameraPreviewPlaceholder) {}

  override fun setCameraView(camera: CameraMember, placeholder: CameraPreviewPlaceholder) {}

  override fun updateCameraStatus(camera: CameraMember, status: String, isCloudStreamerDisconnected: Boolean) {}

  override fun setButtonsEnabled(isEnabled: Boolean, ctaOnly: Boolean) {}

  override fun onCellExited(camera: CameraMember) {}

  override fun hideSpinner() {}

  override fun showStreamInfo(state: LockState) {
  }

  override fun hideStreamInfo() {
  }

  // No file shows what a page does for these presenter calls, as for showStreamInfo above.
  override fun showOnline(camera: CameraMember) {}

  override fun showNewFeatureHint(camera: CameraMember) {}

  override fun setAudioOn(camera: CameraMember, audioOn: Boolean) {}

  /** The page's own view anchors the presenter's audio tooltip. */
  override fun getAnchor(): View = itemView

  /**
   * Unlike the overload taking a mic state, this one reaches the presenter.
   */
  override fun onError() {
    presenter.onError()
  }

  /**
   * Only true has an effect here; false leaves the overlay as it is, so onLiveStopped changes
   * nothing in this class.
   */
  override fun setLiveEnabled(show: Boolean) {
    if (show) {
      setOverlayVisible(show)
    }
  }

  override fun onLiveStopped(camera: CameraMember) {
    setLiveEnabled(false)
  }

  override fun onEvent(openEyeStreamPttButtonState: MicButtonState?) {
  }


}
