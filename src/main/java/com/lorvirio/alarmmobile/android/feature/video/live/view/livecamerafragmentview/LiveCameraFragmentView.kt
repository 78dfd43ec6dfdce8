/*
 * Maps the presenter's view calls onto a RecyclerView of camera pages, plus an optional selector,
 * progress bar and title. Calls that touch pages go either to the pages attached to the list
 * (cameraPages) or to every page the adapter has bound (pagerItems), so detached pages get some
 * updates but not others. The view tracks only one streaming camera, and clearing that camera
 * tells the host delegate to stop. Stream starts are passed to the host delegate, not handled
 * here. Many overrides are empty hooks that the variants fill in.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view.livecamerafragmentview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioManager
import app.ui.permission.isPermissionGranted
import permissions.PermissionsDelegate
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.UiEvent
import app.camera.presentation.TalkMode
import app.camera.view.PushTalkVideoPageViewHolder
import app.camera.view.VideoPageViewHolder
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.core2.AlarmAppContract
import app.livecamera.LiveCameraFragmentBindingAdapter
import app.livecamera.LiveCameraFragmentConfig
import app.livecamera.LiveCameraFragmentInterfaces
import app.network2.NetworkStateHelper
import app.resources2.ColorResources
import app.resources2.StringResources
import app.siren.SytaTor
import app.streamlog.StreamLogUploader
import app.security.WebRequest
import app.ui.doorbell.AccentSpinnerAdapter
import app.util2.DebouncedScrollListener
import camera.light.ui.CameraLightUiState
import com.lorvirio.alarmmobile.android.feature.lordanix.view.LordaNixData
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import app.video.live2.LiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.MultipleLiveVideoView
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder
import com.lorvirio.alarmmobile.android.fragment.LiveVideoAdapter
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.videostreamer.RtspStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.SrtpStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.openeye.OpenEyeStreamProperties
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCAudioParameters
import doorbell.DoorbellState
import trouble.sheet.TroubleItemActionSheetItem
import ui.adapters.BrandedSpinnerAdapter
import java.util.Locale

/**
 * The view of the live camera screens: the camera pages in the layout's recycler, the camera
 * selector, the title, loading and empty states. [com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment]
 * and the dashboard video card hand their view calls to it; the fullscreen, multiple-camera and
 * dashboard variants override its hooks. The presenter's calls reach the bound pages, which are the
 * [LiveVideoView]s the adapter has bound. [initialize] must run before any page call.
 */
open class LiveCameraFragmentView(
    protected val viewBindingAdapter: LiveCameraFragmentBindingAdapter,
    private val multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    protected val interfaces: LiveCameraFragmentInterfaces,
    protected val config: LiveCameraFragmentConfig,
    protected val alarmApplication: AlarmAppContract,
) : MultipleLiveVideoView, PermissionsDelegate {

    /** The presenter under the name the card and the multi-camera view read it by. */
    val presenter2: MultipleLiveVideoPresenter
        get() = multipleLiveVideoPresenter

    val recyclerView: RecyclerView
        get() = viewBindingAdapter.recyclerView

    /** The camera pages; built by [initRecyclerViewPager]. */
    protected lateinit var swipeAdapter: LiveVideoAdapter

    /**
     * The single scroll listener attached to the list, kept so it can be removed before a new one
     * is attached.
     */
    private var currentScrollListener: DebouncedScrollListener? = null

    protected val scrollListener: DebouncedScrollListener?
        get() = currentScrollListener

    /**
     * Null when the layout has no video selector.
     */
    protected var cameraSpinnerHelper: AccentSpinnerAdapter? = null

    /** Every page the adapter has bound so far. */
    protected val pagerItems: List<VideoPageViewHolder>
        get() = if (::swipeAdapter.isInitialized) swipeAdapter.boundViewHolders.filterIsInstance<VideoPageViewHolder>() else emptyList()

    /** The push-to-talk page, when one is bound. */
    protected val pttHolder: PushTalkVideoPageViewHolder?
        get() = pagerItems.filterIsInstance<PushTalkVideoPageViewHolder>().firstOrNull()

    /**
     * Read from the root layout on every call, so it is only valid while the layout exists.
     */
    protected val context: Context
        get() = viewBindingAdapter.getRootLayout().context

    protected val activityOrNull: Activity?
        get() {
            // Walks down the ContextWrapper chain: a theme wrapper around an activity yields the
            // activity, while a chain that ends in a non-wrapper base, such as an application's,
            // yields null.
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }

    /**
     * False here; the fullscreen variant overrides it.
     */
    open val isFullscreen: Boolean = false

    /** The camera that is streaming now, or null. */
    private var streamingCamera: CameraMember? = null

    /**
     * False whenever no camera is marked as streaming.
     */
    override fun isRecording(): Boolean = streamingCamera?.isRecording ?: false

    /**
     * True as soon as a camera is marked as streaming, even before its first frame arrives.
     */
    override fun isPlaying(): Boolean = streamingCamera != null

    open val listenerTag: String
        get() = config.tag

    /**
     * Kept so getTitleText returns the last title shown, even when the layout has no title view.
     */
    private var titleText: String = ""
    /**
     * Read only by isCameraSelectorInteractable; it does not enable or disable the pages
     * themselves.
     */
    private var controlsEnabled = true
    private var visibleToUser = false
    private var refreshIntervalInMs = 0

    override fun getPresenter(): MultipleLiveVideoPresenter = multipleLiveVideoPresenter

    override fun getViewContext(): Context = context

    override fun hasPermission(permission: String): Boolean = context.isPermissionGranted(permission)

    /**
     * The first locale in the configuration's list, which is the user's top preference.
     */
    override fun getViewLocale(): Locale = context.resources.configuration.locales[0]

    override fun getViewMetricLocation(): String = config.viewMetricLocation

    /**
     * The request is handed to the app's processor and the view does not wait for a reply.
     */
    override fun <T : WebRequest<*>> onEvent(request: T) {
        alarmApplication.getProcessor().submitRequest(request)
    }

    // ---- set up ----

    /**
     * Builds the camera pages, their decoration, snapping and scroll tracking and the camera
     * selector, then tells the presenter that the view exists.
     */
    open fun initialize() {
        // Must run first: the decoration, snap helper and scroll listener all work on the list and
        // adapter that this step sets up.
        initRecyclerViewPager()
        initItemDecoration()
        attachSnapHelper()
        initScrollListener()
        cameraSpinnerHelper = createCameraSpinnerHelper()
        // The spinner gets an adapter only when the layout has a selector and an adapter was
        // created.
        cameraSpinnerHelper?.let { viewBindingAdapter.videoSpinner?.cameraSpinnerAdapter = it }
        updateSpinnerBackground()
        initSpinnerListeners()
        // The presenter is told last, so it sees a fully built view.
        presenter.onViewCreated(this)
    }

    /** Starts loading the cameras once the screen is ready to show them. */
    open fun onFragmentReady() {
        // The indicator stays up until showStreamReady, the first video frame, an error or the
        // empty state hides it.
        showLoadingIndicator()
        presenter.onViewStarted()
    }

    open fun initRecyclerViewPager() {
        // Each call builds a new adapter and replaces the list's old one, so pagerItems and
        // groupAt then read only the newest adapter.
        swipeAdapter = LiveVideoAdapter(
            presenter,
            config.recyclerItemLayout,
            alarmApplication,
            interfaces.delegate.shouldPlaySoundByDefault,
            config.collapsed,
            this,
            StreamLogUploader(alarmApplication),
            false
        )
        recyclerView.adapter = swipeAdapter
        recyclerView.layoutManager = object : LinearLayoutManager(context, config.recyclerOrientation, false) {
            // The list scrolls sideways only when the config allows it and the manager is
            // horizontal; a vertical manager returns false either way.
            override fun canScrollHorizontally(): Boolean =
                config.canScrollHorizontally && super.canScrollHorizontally()
        }
    }

    /** A small gap (4 dp each side) between camera pages. */
    open fun initItemDecoration() {
        // Adding the decoration again would double the gap, so it is added only once, from
        // initialize.
        recyclerView.addItemDecoration(PageGapDecoration)
    }

    open fun refreshItemDecoration() {
        // Makes the list recompute every item's offsets on the next layout.
        recyclerView.invalidateItemDecorations()
    }

    /** Horizontal lists stop on one camera page at a time. */
    open fun attachSnapHelper() {
        // Attaching a snap helper to a list that already has a fling listener throws, so a repeat
        // call is skipped.
        if (config.recyclerOrientation == RecyclerView.HORIZONTAL && recyclerView.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    /** Tells the presenter which camera page the list settled on. */
    open fun initScrollListener() {
        // Removing the old listener first keeps a second call from leaving two listeners that each
        // report index changes.
        detachScrollListener()
        setScrollListener(object : DebouncedScrollListener(interfaces.mvpHandler) {
            override fun onScrollStarted() {}

            override fun onPositionFound() {}

            override fun onPositionChanged(amendedTopView: View, position: Int) {
                // Runs after the debounced listener settles on a page, so the presenter hears the
                // index once per swipe rather than on every scroll frame.
                presenter.onCameraIndexChanged(this@LiveCameraFragmentView, position)
            }
        })
        currentScrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    protected fun setScrollListener(listener: DebouncedScrollListener) {
        currentScrollListener = listener
    }

    protected fun detachScrollListener() {
        currentScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        currentScrollListener = null
    }

    open fun resetScrollState() {
        currentScrollListener?.reset()
    }

    /** The camera selector's adapter, in the dashboard's spinner colour (as the doorbell card's). */
    open fun createCameraSpinnerHelper(): AccentSpinnerAdapter? = viewBindingAdapter.videoSpinner?.let {
        // Built with the account's accent colour for this view's context and the dashboard spinner
        // colour, on the selector's own spinner.
        AccentSpinnerAdapter(alarmApplication.accountInfo.getAccentColor(viewContext), ColorResources.video_dashboard_spinner_color, it.spinner)
    }

    open fun updateSpinnerBackground() {}

    /** A camera picked in the selector opens its page. */
    open fun initSpinnerListeners() {
        viewBindingAdapter.videoSpinner?.setOnClickListener {
            // A click sends the index of the page now showing; it is ignored while controls are
            // disabled or anything is loading.
            if (isCameraSelectorInteractable()) presenter.onItemClicked(this, currentPageIndex, UiEvent.UPDATE)
        }
    }

    /**
     * For example, while the progress bar is visible or any bound page reports loading, this is
     * false.
     */
    open fun isCameraSelectorInteractable(): Boolean = controlsEnabled && !isLoading()

    /** Opens the camera the presenter has selected, if any. */
    open fun onSetupComplete() {
        val selectedPosition = presenter.getSelectedPosition()
        // NO_POSITION (-1) means the presenter has nothing selected, so the list is left where it
        // is.
        if (selectedPosition != RecyclerView.NO_POSITION) selectCamera(selectedPosition)
    }

    open fun getListenerTagForGroup(): String = listenerTag

    // ---- lifecycle ----

    open fun onPause() {
        presenter.onViewPaused(this)
        // Scroll tracking is reset after the presenter is paused.
        resetScrollState()
    }

    open fun onStopPresenter() {
        presenter.onViewStopped(this)
    }

    /** Called on resume; a view that the system tore down (screen locked) reloads its cameras. */
    open fun onViewDestroyedBySystem(isDestroyedBySystem: Boolean) {
        // When the flag is false, nothing happens.
        if (isDestroyedBySystem) presenter.onViewReset(this)
    }

    fun onSecurityResume(shouldPlaySound: Boolean) {
        presenter.onViewResumed(this)
        // setMuted does nothing in this class; only variants that override it unmute here.
        if (shouldPlaySound) setMuted(false)
    }

    fun setVisibleToUser(isVisible: Boolean) {
        visibleToUser = isVisible
        // A hidden view pauses the presenter: setVisibleToUser(false) calls setPaused(true).
        presenter.setPaused(!isVisible)
    }

    open fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in its parent.
        viewBindingAdapter.getRootLayout().visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The listener is removed first so that no index change reaches the presenter during
        // teardown; each bound page then frees its video views before the presenter is told.
        detachScrollListener()
        pagerItems.forEach { it.releaseVideoViews() }
        presenter.onViewDestroyed()
    }

    override fun onStopView() {
        onStopPresenter()
    }

    override fun onViewStarted() {
        presenter.onViewStarted()
    }

    override fun onViewReady() {
        // The presenter reports it is ready, so the list is shown again if the empty state had
        // hidden it.
        hideEmptyState()
    }

    override fun onDashboardShown() {
        setVisibleToUser(true)
    }

    override fun onDashboardHidden() {
        setVisibleToUser(false)
    }

    override fun onOrientationChanged(orientation: Int) {
        presenter.onOrientationChanged(orientation)
    }

    override fun saveState(outState: Bundle) {
        // Saves the page showing now, which may be NO_POSITION if no page is visible.
        outState.putInt(SELECTED_POSITION, currentPageIndex)
    }

    override fun isActive(): Boolean = presenter.isActive()

    // ---- results ----

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sends every result to the nested hook, which does nothing here.
        onNestedActivityResult(requestCode, resultCode, data)
    }

    /** The variants act on the results of the screens they opened. */
    open fun onNestedActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // The presenter sees the result first; then each attached page sees it.
        presenter.onPermissionsResult(requestCode, permissions, grantResults)
        forwardPermissionResult(requestCode, permissions, grantResults)
    }

    fun forwardPermissionResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Only pages attached to the list are told; bound pages that have scrolled off are not.
        cameraPages().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    fun onAudioFocusChange(focusChange: Int) {
        // Both lasting and short focus loss mute; a loss that only asks for lower volume (ducking)
        // leaves the sound as it is.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            setMuted(true)
        }
    }

    // ---- camera pages ----

    /** The camera pages now attached to the list. */
    private fun cameraPages(): List<LiveVideoView> {
        val list = recyclerView
        // Only the list's current children count, and holders that are not LiveVideoView are
        // dropped.
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? LiveVideoView }
    }

    val currentPageIndex: Int
        get() {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: return RecyclerView.NO_POSITION
            // With page 2 fully visible, the result is 2; in mid-swipe, with pages 2 and 3 each
            // partly visible, no page is complete, so the first visible page (2) is used. A
            // non-linear layout manager gives NO_POSITION.
            val complete = layoutManager.findFirstCompletelyVisibleItemPosition()
            return if (complete != RecyclerView.NO_POSITION) complete else layoutManager.findFirstVisibleItemPosition()
        }

    /**
     * Null for an index out of range or before the adapter exists.
     */
    private fun groupAt(position: Int): CameraGroupModel? =
        if (::swipeAdapter.isInitialized) swipeAdapter.currentList.getOrNull(position) else null

    override fun getCameraList(): List<LiveVideoView> = cameraPages()

    /**
     * A set with no element when the current page is not laid out, otherwise with one.
     */
    override fun getSelectedCameras(): Set<LiveVideoView> = setOfNotNull(findCamera(currentPageIndex, false))

    fun getSelectedCamera(): LiveVideoView? = getCurrentCamera()

    override fun getCurrentCamera(): LiveVideoView? = findCamera(currentPageIndex, false)

    override fun findCamera(position: Int, isMvtuComboPlayer: Boolean): LiveVideoView? =
        recyclerView.findViewHolderForAdapterPosition(position) as? LiveVideoView

    override fun showCameraList(cameraGroupModels: List<CameraGroupModel>, initialSelectedCamera: Int) {
        // The list is copied, so later changes to the caller's list do not touch the diff. The
        // callback runs once the new list is committed, so the empty check and the scroll both act
        // on the submitted list.
        swipeAdapter.submitList(ArrayList(cameraGroupModels)) {
            if (cameraGroupModels.isEmpty()) {
                showEmptyState()
            } else {
                hideEmptyState()
                // Scrolling after the commit makes sure the target position exists.
                setSelectedPosition(initialSelectedCamera)
            }
        }
    }

    override fun showItems(items: List<Parcelable>, groupFavoriteIds: List<Int>, groupId: Int, groupName: String) {
        // Items that are not camera groups are dropped, and groupId is passed on as the initial
        // position.
        showCameraList(items.filterIsInstance<CameraGroupModel>(), groupId)
    }

    /** Opens the camera page at [position] and tells the presenter. */
    fun selectCamera(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The scroll is animated, and the presenter is told right away, not when the scroll ends.
        recyclerView.smoothScrollToPosition(position)
        presenter.onPositionSelected(position)
    }

    override fun setSelectedPosition(position: Int) {
        // Jumps without animation and, unlike selectCamera, does not tell the presenter.
        if (position != RecyclerView.NO_POSITION) recyclerView.scrollToPosition(position)
    }

    override fun getSelectedPosition(): Int = presenter.getSelectedPosition()

    override fun onPositionSelected(position: Int) {
        selectCamera(position)
    }

    fun showCameraPosition(position: Int) {
        selectCamera(position)
    }

    /** The card's header action goes back to the camera the presenter has selected. */
    fun onResumeSelection() {
        onSetupComplete()
    }

    fun scrollToStart() {
        recyclerView.scrollToPosition(0)
    }

    override fun setPageNumber(positionInPage: Int) {
        setSelectedPosition(positionInPage)
    }

    override fun updateCamera(liveVideoView: LiveVideoView, previousPosition: Int) {
        // Only the item at the previous position is rebound.
        swipeAdapter.notifyItemChanged(previousPosition)
    }

    override fun setCameraState(camera: CameraGroupModel, visible: Boolean, audioSupported: Boolean) {
        // Matched by equality against the adapter's list; a camera not in the list gives -1 and
        // nothing is redrawn. The page rebinds and reads its state itself.
        val position = swipeAdapter.currentList.indexOf(camera)
        if (position >= 0) swipeAdapter.notifyItemChanged(position)
    }

    override fun setCameraVisible(cameraIndex: Int, visible: Boolean) {
        // INVISIBLE keeps the page's space, so the pages next to it do not shift.
        recyclerView.findViewHolderForAdapterPosition(cameraIndex)?.itemView?.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Compares device ids as text, so "42" matches a device id of 42; before the adapter exists it
     * is false.
     */
    fun isCameraAvailable(cameraId: String): Boolean =
        ::swipeAdapter.isInitialized && swipeAdapter.currentList.any { group -> group.members.any { it.getDeviceId().toString() == cameraId } }

    override fun refreshView() {
        // Rebinds every page, not just the changed ones.
        swipeAdapter.notifyDataSetChanged()
    }

    override fun getPagerAdapter(): CameraPreviewPlaceholder? = config.preDashboardOptimization

    // ---- streams ----

    override fun isStreaming(): Boolean = streamingCamera != null

    /**
     * Compared by equality with the one camera marked as streaming.
     */
    override fun isCameraStreaming(renderCamera: CameraMember): Boolean = streamingCamera == renderCamera

    fun setStreamingState(camera: CameraMember, streamingActive: Boolean) {
        // Marking a camera active always replaces the streaming camera. Marking one inactive
        // clears it only if it is the streaming one, so stopping camera A while B streams leaves B
        // as it is, and the host is told to stop only when the streaming camera is cleared.
        if (streamingActive) {
            streamingCamera = camera
        } else if (streamingCamera == camera) {
            streamingCamera = null
            stopStreaming()
        }
    }

    /** Tells the host that no camera streams any more. */
    open fun stopStreaming() {
        interfaces.delegate.stopStreaming()
    }

    fun startStream(camera: CameraMember) {
        // The camera is marked as streaming before its player is shown.
        setStreamingState(camera, true)
        showCameraPlayer(camera)
    }

    fun setStreamView(camera: CameraMember) {
        showCameraPlayer(camera)
    }

    /** No file shows what a bound page does here. */
    override fun showCameraPlayer(selectedCamera: CameraMember) {}

    /**
     * One shared indicator for all cameras, so any camera's loading or ready state shows or hides
     * it for the whole view.
     */
    override fun showStreamLoading(camera: CameraMember) {
        showLoadingIndicator()
    }

    override fun showStreamReady(camera: CameraMember) {
        hideLoadingIndicator()
    }

    override fun showStreamError(camera: CameraMember) {
        hideLoadingIndicator()
        // Clears the streaming camera only if the failed camera is the one streaming.
        setStreamingState(camera, false)
    }

    override fun stopStream(camera: CameraMember) {
        // Every attached page pauses this camera before the view stops tracking it.
        cameraPages().forEach { it.pauseCamera(camera) }
        setStreamingState(camera, false)
    }

    override fun restartStream(camera: CameraMember) {
        // If the camera was the streaming one, the host is told to stop between the stop and the
        // new start.
        stopStream(camera)
        startStream(camera)
    }

    override fun resumeStream() {
        presenter.onResume()
    }

    fun updateStreamState(camera: CameraMember, isFirstTime: Boolean, isFirstVideoFrame: Boolean, width: Int) {
        // Only the first video frame hides the indicator, but every update marks the camera as
        // streaming.
        if (isFirstVideoFrame) hideLoadingIndicator()
        setStreamingState(camera, true)
    }

    fun updateCameraState(camera: CameraMember, audioEnabled: Boolean, doorbellStatus: Int) {}

    override fun clearPlayback() {
        // Clears the streaming camera directly, so unlike setStreamingState(false) the host
        // delegate is not told to stop.
        streamingCamera = null
        cameraPages().forEach { it.stopAllStreams() }
    }

    override fun startOpenEyeStream(selectedCamera: CameraMember, openEyeStreamProperties: OpenEyeStreamProperties) {
        // Each stream type is started by the host delegate; the view only passes the camera and
        // its parameters on.
        interfaces.delegate.startOpenEyeStream(selectedCamera, openEyeStreamProperties)
    }

    override fun startRtspStream(selectedCamera: CameraMember, rtspStreamProperties: RtspStreamProperties) {
        interfaces.delegate.startRtspStream(selectedCamera, rtspStreamProperties)
    }

    override fun startSrtpStream(selectedCamera: CameraMember, srtpStreamProperties: SrtpStreamProperties) {
        interfaces.delegate.startSrtpStream(selectedCamera, srtpStreamProperties)
    }

    override fun startWebRtcStream(
        selectedCamera: CameraMember,
        audioParameters: WebRTCAudioParameters,
        signalingServerParameters: SignalingServerParameters
    ) {
        interfaces.delegate.startWebRtcStream(selectedCamera, audioParameters, signalingServerParameters)
    }

    override fun isPlaybackPaused(): Boolean = interfaces.delegate.isPlaybackPaused

    override fun onCameraStateChanged(camera: CameraMember, state: SytaTor) {
        // Goes to every bound page, including those scrolled off the list, while calls such as
        // hideControls reach only attached pages.
        pagerItems.forEach { it.onCameraStateChanged(camera, state) }
    }

    override fun onCameraLightStateChanged(camera: CameraMember?, state: CameraLightUiState) {
        pagerItems.forEach { it.onCameraLightStateChanged(camera, state) }
    }

    // ---- controls ----

    override fun hideControls() {
        cameraPages().forEach { it.hideControls() }
    }

    fun showPlaybackControls() {}

    override fun setControlsEnabled(controlsEnabled: Boolean) {
        // Only stored; it takes effect the next time the selector checks
        // isCameraSelectorInteractable.
        this.controlsEnabled = controlsEnabled
    }

    override fun setFullscreen(fullscreen: Boolean) {
        // The presenter decides what fullscreen changes; this view does not resize itself.
        presenter.setFullscreenMode(fullscreen)
    }

    override fun hideFullscreenButton() {
        viewBindingAdapter.fullscreenImageView?.visibility = View.GONE
    }

    /** Leaves zoom: the presenter drops the focus and the locked controls. */
    override fun resetZoom() {
        presenter.onFlagsChanged(this, false, false)
    }

    /**
     * Reads the primary camera of the group at the current page; with no page or adapter, it is
     * false.
     */
    override fun isPtzSupported(): Boolean = groupAt(currentPageIndex)?.primaryCamera?.isPtzCapable ?: false

    /** Only the screens with a PTZ menu show PTZ controls. */
    override fun showPtzControls() {}

    override fun setAudioEnabled(enabled: Boolean) {
        cameraPages().forEach { it.setAudioEnabled(enabled) }
    }

    override fun setMuted(muted: Boolean) {}

    override fun setVolume(volume: Int) {
        // With no audio service, nothing happens. The volume is set as a raw music stream index
        // with no flags, so no system volume UI appears.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /** Screen brightness in percent, applied to the host window. */
    override fun setBrightness(brightness: Int) {
        val window = activityOrNull?.window ?: return
        // For example, 75 gives 0.75, 150 gives 1.0 and -5 gives 0. With no host activity, nothing
        // happens; the attributes are assigned back so the window applies them.
        window.attributes = window.attributes.apply { screenBrightness = brightness.coerceIn(0, 100) / 100f }
    }

    override fun setRefreshInterval(refreshIntervalInMs: Int) {
        this.refreshIntervalInMs = refreshIntervalInMs
    }

    override fun setLoadingEnabled(loadingEnabled: Boolean) {
        presenter.setLoadingEnabled(loadingEnabled)
    }

    override fun showPlaybackSegments(
        items: List<BrandedSpinnerAdapter.SpinnerItem>,
        defaultSelected: Boolean,
        videoStartTime: String,
        useVideoEndTime: Boolean
    ) {
        // Whether the selector is interactive is read at call time, so it reflects the loading and
        // controls state at that moment.
        viewBindingAdapter.videoSpinner?.updateCameras(items, isCameraSelectorInteractable())
    }

    override fun showPositionMarker(position: Int) {
        setSelectedPosition(position)
    }

    override fun showEventItem(parcelable: TroubleItemActionSheetItem, destGroupId: Int) {
        setSelectedPosition(destGroupId)
    }

    // ---- states and messages ----

    override fun showLoadingIndicator() {
        viewBindingAdapter.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoadingIndicator() {
        viewBindingAdapter.progressBar?.visibility = View.GONE
    }

    override fun hideLoading() {
        hideLoadingIndicator()
    }

    override fun showProgress() {
        showLoadingIndicator()
    }

    override fun hidePlaybackProgress() {
        hideLoadingIndicator()
    }

    override fun isLoading(): Boolean =
        viewBindingAdapter.progressBar?.visibility == View.VISIBLE || pagerItems.any { it.isLoading() }

    override fun showEmptyState() {
        // The loading indicator is hidden too, so an empty result does not leave a spinner over
        // nothing.
        recyclerView.visibility = View.GONE
        hideLoadingIndicator()
    }

    override fun hideEmptyState() {
        // Shows only the list; it does not bring back the loading indicator.
        recyclerView.visibility = View.VISIBLE
    }

    override fun showTitle(titleText: String) {
        this.titleText = titleText
        (viewBindingAdapter.titleView as? TextView)?.text = titleText
        viewBindingAdapter.titleView?.visibility = View.VISIBLE
    }

    override fun hideTitle() {
        viewBindingAdapter.titleView?.visibility = View.GONE
    }

    override fun getTitleText(): String = titleText

    override fun showVideoError() {
        hideLoadingIndicator()
        interfaces.snackbarController.showMessageResource(StringResources.live_video_cant_connect)
    }

    override fun showMessage(message: String, duration: Int) {
        interfaces.snackbarController.showMessage(message)
    }

    /** The connection is lost; the snackbar's action reloads the cameras. */
    override fun showSnackbar() {
        // The retry action resets the presenter's view, which reloads the cameras.
        interfaces.snackbarController.showSnackbar(
            StringResources.live_video_connectivity_lost,
            StringResources.camera_installation_retry
        ) { presenter.onViewReset(this) }
    }

    override fun showNoConnection() {
        showSnackbar()
    }

    /**
     * Checks the network from this view's context at call time.
     */
    override fun isConnected(): Boolean = NetworkStateHelper.hasNetwork(context)

    override fun dismissDialog() {
        pagerItems.forEach { it.dismissDialog() }
    }

    override fun finishView() {
        // Does nothing when the context chain has no activity.
        activityOrNull?.finish()
    }

    /** The screens that host these overlays and screens show them; the camera list has none. */
    override fun showLordaNix(lordaNixData: LordaNixData) {}

    override fun hideLordaNix() {}

    override fun showArmingStates(
        deviceId: Int,
        items: ArrayList<ArmingStateItem>,
        destGroupIds: List<Int>,
        panelHasPartitionGroupsButNoPartitions: Boolean
    ) {}

    override fun showDoorbellSettings(doorbellSettingsConfig: DoorbellSettingsConfig) {}

    override fun showDoorbellState(doorbellState: DoorbellState) {}

    override fun showPrivacyDialog(itemPosition: Int, uiEvent: UiEvent) {}

    override fun showCameraDetails(liveVideoView: LiveVideoView, showPtzTileView: Boolean, talkMode: TalkMode) {}

    /**
     * One shared instance decorates every list that uses this view class.
     */
    private object PageGapDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With a density of 2.0, the margin is 8 px on each side, so there are 16 px between
            // two pages; toInt truncates, so a density of 1.5 gives 6 px.
            val margin = (4 * view.resources.displayMetrics.density).toInt()
            outRect.set(margin, 0, margin, 0)
        }
    }

    private companion object {
        const val SELECTED_POSITION = "SELECTED_POSITION"
    }
}
