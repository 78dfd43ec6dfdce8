/*
 * Runs one camera's live video cell as a FrameLayout that stacks a 16:9 video container, a
 * thumbnail placeholder, play and camera icons, a lazily added overlay controller, a siren overlay
 * and a pan-tilt tap marker. showCameraStream empties the container and inserts a surface chosen
 * by stream protocol, tagged SURFACE_TAG, then wires gesture detectors to it. Surface callbacks
 * and gestures are forwarded to eventListener together with cameraMember. Player state arrives
 * through setCameraDetails and the troubleshoot methods, which switch overlays and pass a
 * VideoPlaybackState through updateStatus, where privacy mode holds other statuses in
 * pendingStatus. onCellSelected adds a second surface beneath the first, and setCellLayoutIndex
 * wipes the first away to reveal it.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import app.analytics4.DecoderSurfaceListener
import app.analytics4.PlayStreamEvent
import app.analytics4.ScreenRegistry
import app.analytics4.StreamTimedOut
import app.analytics4.StreamTroubleshoot
import app.analytics4.StreamTroubleshootCellLimit
import app.analytics4.StreamTroubleshootIncompatibleResolution
import app.analytics4.StreamTroubleshootTurnedOffInGoogle
import app.analytics4.VideoSection
import com.lorvirio.alarmmobile.android.databinding.CameraSirenOverlayBinding
import app.camera2.CameraMember
import app.camera2.PlayerState
import app.camera2.TroubleshootLayoutConfig
import app.ui.cameraoverlay.OpenButtonState
import app.util2.ViewGeometry
import app.video.gesture.ClickCallback
import app.video.gesture.DoubleTapGestureListener
import app.video.gesture.DoubleTapListener
import app.video.gesture.LongPressListener
import app.video.gesture.ScaleChangeListener
import app.video.gesture.VideoGestureDetector
import app.video.gesture.VideoScaleGestureListener
import app.livevideo.LiveVideoOverlayController
import app.permissions.VideoTabAccessChecker
import app.camera2.CameraGroupModel
import app.ui.doorbell.CompositeVideoPlayerConfig
import app.ui.doorbell.VideoPlaybackState
import app.ui.doorbell.VideoPlayerCallbacks
import app.ui.doorbell.WebRtcEglHolder
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.camera.siren.clearOverlay
import app.camera.siren.updateSytaTor
import app.ambient.data.SystemGroupStoreDelegate
import app.camera.presentation.StreamProtocol
import app.devices.ui.TextViewUtils
import app.analytics5.PendoAnalytics
import app.util4.StringUtils
import app.util4.Logger2

import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.feature.video.common.view.VideoPlayerContainer16x9
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder
import com.lorvirio.alarmmobile.android.videostreamer.OnCellWeightChangedListener
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.VideoPlayerView
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer
import com.lorvirio.alarmmobile.android.view.ImageView16x9
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * cameraMember is the camera reported in every listener call made from inside this view; many
 * overrides take their own CameraMember argument, and some of them use that argument while others
 * use this field.
 */
@SuppressLint("ViewConstructor")
@Suppress("ForbiddenComment", "CyclomaticComplexMethod", "TooManyFunctions", "LargeClass")
internal class CompositeVideoPlayerViewImpl(
    context: Context,
    private val cameraMember: CameraMember,
    livePlayerEventListener: LivePlayerView.LivePlayerViewEventListener,
    private val statusListener: LivePlayerView.StreamCallback,
    compositeVideoPlayerConfig: CompositeVideoPlayerConfig,
    private val decoderSurfaceLifecycleCoordinator: DecoderSurfaceListener,
) : FrameLayout(context),
    LivePlayerView,
    VideoPlayerView.OnFirstFrameConsumedListener,
    LiveVideoOverlayController.OverlayListener {
    /**
     * Every callback reads this property when it fires, so a listener set later through
     * setLivePlayerViewEventListener also reaches gesture and surface callbacks created before the
     * change.
     */
    private var eventListener: LivePlayerView.LivePlayerViewEventListener = livePlayerEventListener
    private val config: CompositeVideoPlayerConfig = compositeVideoPlayerConfig

    /**
     * The container holds the video surfaces; it starts with one empty FrameLayout child, which
     * the first clearVideoViews removes.
     */
    private val videoContainer: VideoPlayerContainer16x9
    private val backgroundImageView: ImageView
    private val playButton: TintableImageView
    private val cameraIconView: TintableImageView
    private val overlayIconView: TintableImageView

    /**
     * The view is looked up by tag on each read, so it follows the retagging done when the reveal
     * animation ends; it is null before the first showCameraStream and after clearVideoViews.
     */
    private val videoPlayerView: View?
        get() = videoContainer.findViewWithTag(SURFACE_TAG)
    /**
     * Found only between onCellSelected and the end of the reveal animation; after that the
     * surface carries SURFACE_TAG and this lookup returns null.
     */
    private val enhancedModeView: SynchronousSurfaceView?
        get() = videoContainer.findViewWithTag<View>(ENHANCED_MODE_SURFACE_TAG) as? SynchronousSurfaceView

    /**
     * Null when the current surface is a WebRTC view, an MJPEG view or a plain View, so every
     * caller of this property does nothing for those streams.
     */
    private val synchronousSurfaceView: SynchronousSurfaceView?
        get() = videoPlayerView as? SynchronousSurfaceView

    /**
     * Shared with the texture-backed MJPEG view; VideoSurfaceCallback.bindStream feeds it the grid
     * cell size before frames are bound.
     */
    private val dynamicFrameSizeHolder: DynamicFrameSizeHolder by lazy { DynamicFrameSizeHolder() }
    /**
     * Creating the marker also adds it as a child of this layout, so its first read decides where
     * it sits in the drawing order.
     */
    private val panTiltClickTargetView: ImageView by lazy { createPanTiltClickTarget() }

    /**
     * currentStatus is what getCameraInfo returns; pendingStatus holds the status to restore once
     * privacy mode ends.
     */
    private var currentStatus: VideoPlaybackState = VideoPlaybackState.NOT_DEFINED
    private var pendingStatus: VideoPlaybackState =
        VideoPlaybackState.NOT_DEFINED

    /**
     * The first read creates the controller and appends its layout as a child, so it draws above
     * every child added before that read.
     */
    private val bindingHolder: LiveVideoOverlayController by lazy { createBindingHolder() }
    /**
     * Inflated without attaching and then added by hand; the first read, in releaseResources or
     * the siren overload of setCameraControlsEnabled, adds it.
     */
    private val sirenOverlayBinding: CameraSirenOverlayBinding by lazy { inflateSirenOverlay(context) }
    /**
     * Set by showCameraStream; until then setCameraDetails does not forward player state to the
     * overlay controller.
     */
    private var streamStarted = false
    /**
     * Stays true while the pan-tilt marker animation runs, so another long press in that time
     * moves the marker but does not start a second fade.
     */
    private var panTiltAnimating = false
    /**
     * Stored and returned as given; nothing else in this view reads it.
     */
    private var gridPosition: Int = 0

    /**
     * The container is added before the thumbnail, so the thumbnail draws over the video until it
     * is hidden; the icons added in initViews draw above both.
     */
    init {
        videoContainer = VideoPlayerContainer16x9(context).apply { addView(FrameLayout(context)) }
        backgroundImageView = ImageView16x9(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

        playButton = TintableImageView(context).apply {
            setImageTintColor(ContextCompat.getColor(context, ColorResources.white))
            contentDescription = context.getString(StringResources.play_button_content_description)
            visibility = GONE
        }

        cameraIconView = TintableImageView(context).apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            visibility = GONE
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    compositeVideoPlayerConfig.playButtonLayoutProperties.roundedBackgroundRes,
                ),
            )
        }

        overlayIconView = TintableImageView(context).apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            visibility = GONE
            // The opaque background is drawn at 0.2 alpha under the camera icon, which is added
            // after it and sits on top.
            alpha = 0.2f
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    compositeVideoPlayerConfig.playButtonLayoutProperties.roundedBackgroundOpaqueRes,
                ),
            )
        }

        // The play button and the camera icon share one click handler, so either one starts the
        // same play flow.
        setPlayButtonClickListener(playButton)
        setPlayButtonClickListener(cameraIconView)
        addView(videoContainer, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER))
        addView(backgroundImageView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))

        // initViews adds the icon views, so it must run after all of them are assigned above.
        initViews()
    }

    /**
     * With a play button, the rounded background icons are added before the play button so the
     * play glyph draws on top of them. Without one, a tap on the thumbnail acts as play: it calls
     * onCloseClicked, then disables the thumbnail so further taps are ignored until PlayingState
     * enables it again.
     */
    private fun initViews() {
        backgroundImageView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        val properties = config.playButtonLayoutProperties
        if (properties.hasPlayButton) {
            if (properties.hasRoundedBackground) {
                addView(overlayIconView, createIconLayoutParams(properties.roundedBackgroundDimen))
                addView(cameraIconView, createIconLayoutParams(properties.roundedBackgroundDimen))
            }
            addView(playButton, createIconLayoutParams(properties.dimenRes))
        } else {
            backgroundImageView.setOnClickListener {
                onCloseClicked()
                setPlaceholderEnabled(false)
            }
            // The external grid play icon is shown only in the thumbnail-tap layout.
            config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = VISIBLE
        }
    }

    override fun setLivePlayerViewEventListener(listener: LivePlayerView.LivePlayerViewEventListener) {
        this.eventListener = listener
    }

    fun getGridPosition(): Int {
        return gridPosition
    }

    fun setGridPosition(position: Int) {
        this.gridPosition = position
    }

    /**
     * The privacy state is set first because isPrivacyOverlayShowing reads it. When the overlay
     * shows, the play button leaves accessibility and the status becomes PRIVACY_MODE; otherwise
     * pendingStatus is applied again, which releases a status held back during privacy mode.
     */
    override fun attachStream(
        cameraMember: CameraMember,
        overlayState: OpenButtonState,
    ) {
        bindingHolder.setPrivacyState(overlayState)
        if (bindingHolder.isPrivacyOverlayShowing()) {
            playButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            updateStatus(cameraMember, VideoPlaybackState.PRIVACY_MODE)
        } else {
            playButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            updateStatus(cameraMember, pendingStatus)
        }
    }

    /**
     * Creates new name and date text views styled for the given height; it is called when an OESP
     * surface becomes ready, with the container height, and does nothing for a null surface.
     */
    private fun setOnScreenTextViews(
        surfaceView: SynchronousSurfaceView?,
        context: Context,
        globalHeight: Int,
    ) {
        surfaceView ?: return

        val streamDateTextView = TextView(context)
        val cameraNameTextView = TextView(context)

        TextViewUtils.styleOverlayText(cameraNameTextView, globalHeight)
        TextViewUtils.styleOverlayText(streamDateTextView, globalHeight)

        surfaceView.setOnScreenCameraNameTextView(cameraNameTextView)
        surfaceView.setOnScreenDateTimeTextView(streamDateTextView)
    }

    /**
     * The synchronous surface's Surface is released before the views go, because once they are
     * removed the tag lookup can no longer find it; removeAllViews also drops any enhanced-mode
     * surface.
     */
    private fun clearVideoViews() {
        val videoView = synchronousSurfaceView
        videoView?.getSurface()?.release()

        videoContainer.removeAllViews()
        videoContainer.contentDescription = null
    }

    /**
     * Without zoom, a SurfaceView-based player is used; with zoom, a TextureView-based one that
     * also gets dynamicFrameSizeHolder. Both use the same VideoSurfaceCallback, registered as a
     * holder callback or as a texture listener.
     */
    private fun createMjpegView(context: Context, isZoomLevelEnabled: Boolean): View =
        if (!isZoomLevelEnabled) {
            VideoPlayerSurfaceView(context).apply {
                setFirstFrameConsumedListener(this@CompositeVideoPlayerViewImpl)
                setSurfaceHolderCallback(VideoSurfaceCallback(this))
            }
        } else {
            VideoPlayerTextureView(context, dynamicFrameSizeHolder).apply {
                setFirstFrameConsumedListener(this@CompositeVideoPlayerViewImpl)
                setListener(VideoSurfaceCallback(this))
            }
        }

    /**
     * Every branch, including the fallback plain View, is tagged afterwards so videoPlayerView
     * finds it. For protocols not listed, a PTZ-capable camera gets a synchronous surface with
     * PlaybackSurfaceListener, and any other camera gets an empty View that provides no Surface.
     */
    private fun createSurfaceFor(
        cameraMember: CameraMember,
        protocol: StreamProtocol,
        isZoomLevelEnabled: Boolean,
    ): View =
        when (protocol) {
            StreamProtocol.WEBRTC -> createWebRtcSurface(cameraMember, context)
            StreamProtocol.RTSP, StreamProtocol.RTSPS ->
                createSynchronousSurface(context, isZoomLevelEnabled, PlayerSurfaceListener())
            StreamProtocol.OESP -> createOespSurface(context, isZoomLevelEnabled)
            StreamProtocol.MJPEG -> createMjpegView(context, isZoomLevelEnabled)
            else -> {
                if (cameraMember.isPtzCapable) {
                    createSynchronousSurface(context, isZoomLevelEnabled, PlaybackSurfaceListener())
                } else {
                    View(context)
                }
            }
        }.apply {
            tag = SURFACE_TAG
        }

    private fun createSynchronousSurface(
        context: Context,
        isZoomLevelEnabled: Boolean,
        surfaceListener: SynchronousSurfaceView.SurfaceListener,
    ): View = SynchronousSurfaceView(context, isZoomLevelEnabled).apply {
        this.surfaceListener = surfaceListener
    }

    private fun createOespSurface(context: Context, isZoomLevelEnabled: Boolean): View =
        SynchronousSurfaceView(context, isZoomLevelEnabled).apply {
            surfaceListener = SurfaceStateListener()
        }

    /**
     * The EGL base comes from WebRtcEglHolder, the same source getEglBase uses, and the
     * coordinator passed as teardown gate is also what getDecoderInitListener returns.
     */
    private fun createWebRtcSurface(cameraMember: CameraMember, context: Context): View {
        Logger2.logVerbose("[WebRTC] Creating surface for ${cameraMember.identifier}")
        return WebRTCSurfaceImpl(context, null, 0).apply {
            initialize(
                eglBase = WebRtcEglHolder.getEglBase(),
                listener = CameraStatusListener(),
                surfaceTeardownGate = decoderSurfaceLifecycleCoordinator,
            )
        }
    }

    /**
     * The animated value runs from measuredWidth down to 0 and the clip left edge is startX minus
     * that value, so the inactive frame is wiped away from left to right over three seconds. The
     * surface clip starts offset pixels left of the texture clip, leaving a strip of scrubberColor
     * at the edge. Example: width 1080 at scale 1, value 540 gives texture left 540 and surface
     * left 535.
     */
    private fun animateClipReveal(
        inactiveFrame: SynchronousSurfaceView,
        scrubberColor: Int,
        animEndListener: AnimatorListenerAdapter,
    ) {
        val startX = measuredWidth
        val endX = 0
        val containerHeight = measuredHeight
        // Dividing by scaleX keeps the strip about the same width on screen when the view is
        // zoomed: scale 2 gives 5 / 2 = 2.5, truncated to 2 pixels.
        val offset = (START_OFFSET_X / inactiveFrame.scaleX).toInt()

        val clipSurface = Rect(0, 0, startX, containerHeight)
        val clipTexture = Rect(0, 0, startX, containerHeight)
        inactiveFrame.setBackgroundColor(scrubberColor)

        ValueAnimator.ofInt(startX, endX).apply {
            addUpdateListener {
                clipTexture.left = startX - (it.animatedValue as Int)
                clipSurface.left = clipTexture.left - offset
                inactiveFrame.getTextureView().clipBounds = clipTexture
                inactiveFrame.clipBounds = clipSurface
            }
            addListener(animEndListener)
            duration = ANIMATION_DURATION_MS
        }.apply {
            start()
        }
    }

    /**
     * Order matters: old surfaces are released and removed before the new one is created, and
     * gestures are wired before it is added. useTextureView is passed on as the zoom flag, which
     * picks a texture-backed view for MJPEG and enables zoom on synchronous surfaces.
     */
    override fun showCameraStream(
        cameraMember: CameraMember,
        streamProtocol: StreamProtocol,
        useTextureView: Boolean,
        letterbox: Boolean,
    ) {
        streamStarted = true
        clearVideoViews()
        applyLetterbox(letterbox)

        val surfaceView = createSurfaceFor(cameraMember, streamProtocol, useTextureView)
        setGestureDetectors(surfaceView)

        videoContainer.addView(
            surfaceView,
            0,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER),
        )
    }

    private fun setOverlayVisibility(isVisible: Boolean) {
        cameraIconView.visibility = if (isVisible) VISIBLE else GONE
        overlayIconView.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Hides the icons and overlays, fades the thumbnail out over 800 ms, enables pinch zoom only
     * when asked, and reports PLAYING, which updateStatus may hold back during privacy mode.
     */
    override fun setLoading(camera: CameraMember, isZoomLevelEnabled: Boolean) {
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = GONE

        setOverlayVisibility(false)
        bindingHolder.apply {
            resetOverlays()
            hideOverlayViews()
        }
        backgroundImageView.apply {
            visibility = VISIBLE
            // Fades the thumbnail out over the video, then hides it and restores its alpha for
            // the next time it is shown.
            animate().alpha(0f).setDuration(FADE_TIME.toLong()).withEndAction {
                visibility = GONE
                alpha = 1f
            }
        }

        videoContainer.setScaleGestureDetectorEnabled(isZoomLevelEnabled)
        updateStatus(camera, VideoPlaybackState.PLAYING)
    }

    private fun setCameraControlsEnabled(enabled: Boolean) {
        cameraIconView.isEnabled = enabled
        playButton.isEnabled = enabled
    }

    private fun setPlaceholderEnabled(enabled: Boolean) {
        backgroundImageView.isEnabled = enabled
    }

    /**
     * Public and not called from init, so a long press on the thumbnail opens the cell only after
     * a caller sets it up.
     */
    fun setLongClickListener() {
        backgroundImageView.setOnLongClickListener {
            eventListener.onCellEntered(cameraMember)
            true
        }
    }

    /**
     * The dimension resource is truncated to whole pixels and used for both width and height,
     * giving a square centered icon.
     */
    private fun createIconLayoutParams(dimen: Int): FrameLayout.LayoutParams {
        val roundedvalue = resources.getDimension(dimen).toInt()
        return FrameLayout.LayoutParams(roundedvalue, roundedvalue, Gravity.CENTER)
    }

    /**
     * A new delegate and checker are built on each call, so the permission is read fresh each
     * time.
     */
    private fun isFeatureEnabled(): Boolean {
        return SystemGroupStoreDelegate().checkPermission(VideoTabAccessChecker())
    }

    /**
     * This view is passed to the controller twice, as its host and as its OverlayListener, and the
     * controller's layout fills this view.
     */
    private fun createBindingHolder(): LiveVideoOverlayController {
        val feedConfig =
            // CameraMember.createFeedRequest(fetchPresets, isCompact): the MVTU combo player
            // fetches no presets.
            cameraMember.createFeedRequest(!config.isMVTUComboPlayer, config.isCompact)
        val controller = LiveVideoOverlayController(this, this, feedConfig)
        addView(controller.layout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER))
        return controller
    }

    /**
     * Inside apply, addView resolves to this FrameLayout, so the new ImageView adds itself as a
     * child. It starts INVISIBLE so it can take part in layout, and the posted action hides it;
     * that action runs after the lazy initializer has returned, so reading panTiltClickTargetView
     * there does not re-enter it.
     */
    private fun createPanTiltClickTarget(): ImageView {
        return ImageView(context).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableResources.icon_video_click_target,
                ),
            )
            visibility = INVISIBLE
            post {
                panTiltClickTargetView.visibility = GONE
            }
            addView(this, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
    }

    private fun inflateSirenOverlay(context: Context): CameraSirenOverlayBinding {
        return CameraSirenOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            false,
        ).also {
            addView(it.root)
        }
    }

    /**
     * With letterboxing, the container gets the largest whole multiple of 16:9 that fits, using
     * integer division. Example: 1080×800 gives min(67, 88) = 67, so 1072×603. Otherwise the
     * container fills this view.
     */
    private fun applyLetterbox(isEnhancedModeSupported: Boolean) {
        val params = videoContainer.layoutParams as FrameLayout.LayoutParams
        if (isEnhancedModeSupported) {
            val narrowEdge = minOf(
                measuredWidth / CS_WIDTH,
                measuredHeight / CS_HEIGHT,
            )
            params.width = narrowEdge * CS_WIDTH
            params.height = narrowEdge * CS_HEIGHT
        } else {
            params.width = MATCH_PARENT
            params.height = MATCH_PARENT
        }
        videoContainer.layoutParams = params
    }

    /**
     * Only the date text is cleared; a null surface is ignored.
     */
    private fun releaseSurface(surfaceView: SynchronousSurfaceView?) {
        surfaceView ?: return
        surfaceView.clearStreamDateTime()
    }

    /**
     * fillAfter keeps the final alpha once the animation ends, so the marker stays at its faded
     * value until the next animation or a visibility change.
     */
    private fun createFadeAnimation(fromAlpha: Float, toAlpha: Float): Animation {
        return AlphaAnimation(fromAlpha, toAlpha).apply {
            duration = FADE_DURATION
            fillAfter = true
        }
    }

    /**
     * Builds the tap, long press and scale listeners around the given surface and installs them on
     * the container, replacing any set for an earlier surface. The initial onScaleChanged(1f)
     * reports scale 1 to the listener, so a new surface starts unzoomed from its point of view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setGestureDetectors(view: View) {
        val scaleDetector = object : ScaleChangeListener {
            override fun onScaleSettled(scale: Float) {
                handleZoom(scale)
            }

            override fun onScaleChanged(currentScale: Float) {
                eventListener.onCellScale(cameraMember, currentScale)
            }
        }
        scaleDetector.onScaleChanged(1f)

        val clickCallback = object : ClickCallback {
            override fun onClick() {
                // A click reports the zoom at the current surface's scaleX; the surface is looked
                // up again here, so after retagging it uses the new one.
                videoPlayerView?.let { handleZoom(it.scaleX) }
            }
        }
        val doubleTapListener = VideoGestureDetector(view, scaleDetector).apply {
            // A confirmed single tap sends onCellZoomOut.
            setSingleTapConfirmedListener { _, _ ->
                eventListener.onCellZoomOut(cameraMember)
                true
            }
            setLongPressListener(
                object : LongPressListener {
                    override fun onLongPress(widget: View?, event: MotionEvent?) {
                        // A long press goes to pan-tilt handling at the touch position.
                        handlePanTilt(widget!!, event!!.x, event.y)
                    }
                },
            )
            setDoubleTapListener(
                object : DoubleTapListener {
                    override fun onDoubleTap() {}

                    // The double-tap listener's single tap sends onCellLongPress; its double tap
                    // does nothing.
                    override fun onSingleTap() {
                        eventListener.onCellLongPress(cameraMember)
                    }
                },
            )
        }
        videoContainer.apply {
            setOnScaleChangedListener(scaleDetector)
            setDoubleTapListener(doubleTapListener)
            setScaleGestureDetector(
                ScaleGestureDetector(
                    context,
                    VideoScaleGestureListener(
                        view,
                        this,
                        doubleTapListener,
                        scaleDetector,
                    ),
                ),
            )
            setGestureDetector(
                GestureDetector(
                    context,
                    DoubleTapGestureListener(
                        view,
                        this,
                        doubleTapListener,
                        clickCallback,
                    ),
                ),
            )
        }
    }

    /**
     * Records the play analytics event, then runs the same listener calls as the overlay close
     * action, and disables the controls so repeated taps do nothing until PlayingState enables
     * them again.
     */
    private fun setPlayButtonClickListener(playImage: TintableImageView) {
        playImage.setOnClickListener {
            PendoAnalytics.trackFeatureLocationEvent(
                VideoSection,
                ScreenRegistry.getCurrentScreen(),
                PlayStreamEvent.eventName,
            )
            onCloseClicked()
            setCameraControlsEnabled(false)
        }
    }

    /**
     * Timeline: fade in to 0.75 over 500 ms; at 1500 ms fade out over 500 ms; at 2000 ms, when
     * that fade ends, hide the marker and clear the flag so the next long press can animate again.
     */
    private fun showPanTiltHint() {
        if (!panTiltAnimating) {
            panTiltAnimating = true
            val fadeInAnimation = createFadeAnimation(0f, 0.75f)
            val fadeOutAnimation = createFadeAnimation(0.75f, 0f)

            panTiltClickTargetView.apply {
                startAnimation(fadeInAnimation)
                visibility = VISIBLE
            }

            val handler = Handler(Looper.getMainLooper())
            handler.apply {
                postDelayed({ panTiltClickTargetView.startAnimation(fadeOutAnimation) }, FADE_OUT_DELAY)
                postDelayed({
                    panTiltClickTargetView.visibility = GONE
                    panTiltAnimating = false
                }, CLEAR_DELAY)
            }
        }
    }

    /**
     * If the cell can't be dragged, a long press opens the cell, but only when video tab access is
     * granted. Otherwise the touch is made relative to the view, and only points strictly inside
     * it, not on an edge, are handled.
     */
    private fun handlePanTilt(
        view: View,
        eventX: Float,
        eventY: Float,
    ) {
        if (!eventListener.canDragCell(cameraMember)) {
            if (isFeatureEnabled()) {
                eventListener.onCellEntered(cameraMember)
            }
        } else {
            val relX = eventX - view.left
            val relY = eventY - view.top
            val inBounds = relX > 0 && relX < view.width && relY > 0 && relY < view.height
            if (inBounds) {
                // Centers the marker on the touch point by subtracting half its size.
                val left = eventX.toInt() - (panTiltClickTargetView.width / 2)
                val top = eventY.toInt() - (panTiltClickTargetView.height / 2)
                panTiltClickTargetView.x = left.toFloat()
                panTiltClickTargetView.y = top.toFloat()

                showPanTiltHint()

                // Tap position as a percentage of the video view
                val xpos = (relX / view.width * 100).toInt()
                val ypos = (relY / view.height * 100).toInt()
                eventListener.onCellScrolled(cameraMember, xpos, ypos)
            }
        }
    }

    /**
     * ViewGeometry computes the visible area of the scaled surface inside the container; its first
     * two entries and the scale are sent as one onCellRotate call. Nothing is sent when there is
     * no surface.
     */
    private fun handleZoom(scale: Float) {
        videoPlayerView?.let { view ->
            val visibleArea = ViewGeometry.computeScaledArea(videoContainer, view, scale)
            eventListener.onCellRotate(cameraMember, visibleArea[0].toFloat(), visibleArea[1].toFloat(), scale)
        }
    }

    /**
     * The date is formatted in the context's current locale; the camera argument is not used, and
     * nothing is shown unless the surface is synchronous.
     */
    fun setStreamDate(cameraIgnored: CameraMember, streamDateAsLong: Long) {
        val locale = StringUtils.currentLocale(context)
        val formattedDate = TextViewUtils.formatDate(streamDateAsLong, locale)
        synchronousSurfaceView?.setStreamDateText(formattedDate)
    }

    @Synchronized
    private fun updateStreamInfo(
        streamType: String?,
        streamDimensions: String?,
        isFrameRateOn: Boolean,
    ) {
    }

    override fun getCameraInfo(cameraMember: CameraMember): VideoPlaybackState {
        return currentStatus
    }

    // While privacy mode is active, a new status is only remembered until the privacy overlay is gone
    private fun updateStatus(cameraMember: CameraMember, status: VideoPlaybackState) {
        when {
            currentStatus != VideoPlaybackState.PRIVACY_MODE && status != VideoPlaybackState.PRIVACY_MODE -> {
                currentStatus = status
                pendingStatus = status
                statusListener.onFrameReceived(cameraMember, status)
            }

            currentStatus != VideoPlaybackState.PRIVACY_MODE && status == VideoPlaybackState.PRIVACY_MODE -> {
                pendingStatus = currentStatus
                currentStatus = status
                statusListener.onFrameReceived(cameraMember, status)
            }

            currentStatus == VideoPlaybackState.PRIVACY_MODE && status != VideoPlaybackState.PRIVACY_MODE -> {
                if (bindingHolder.isPrivacyOverlayShowing()) {
                    pendingStatus = status
                } else {
                    currentStatus = status
                    pendingStatus = status
                    statusListener.onFrameReceived(cameraMember, status)
                }
            }
        }
    }

    /**
     * The same coordinator is returned for any camera argument.
     */
    override fun getDecoderInitListener(cameraMember: CameraMember): DecoderInitListener {
        return decoderSurfaceLifecycleCoordinator
    }

    /**
     * Shows the troubleshoot overlay with the incompatible-resolution message and hides the
     * thumbnail and grid icon; unlike showPopup and stopStream it leaves the status unchanged. The
     * first config flag is true only for OESP streams.
     */
    override fun retryStream(cameraMember: CameraMember) {
        PendoAnalytics.trackFeatureLocationEvent(
            VideoSection,
            ScreenRegistry.getCurrentScreen(),
            StreamTroubleshootIncompatibleResolution.eventName,
        )
        TroubleshootLayoutConfig(
            cameraMember.streamProtocol == StreamProtocol.OESP,
            eventListener.isInteractionEnabled,
            context.getString(StringResources.camera_stream_incompatible_device_resolution),
        ).also { bindingHolder.showOverlay(it) }
        backgroundImageView.visibility = GONE
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = GONE
    }

    /**
     * The protocol check uses the argument camera, while the message names this view's own
     * cameraMember; the status becomes OFFLINE, or stays pending during privacy mode.
     */
    override fun showPopup(cameraMember: CameraMember) {
        PendoAnalytics.trackFeatureLocationEvent(
            VideoSection,
            ScreenRegistry.getCurrentScreen(),
            StreamTroubleshootTurnedOffInGoogle.eventName,
        )
        TroubleshootLayoutConfig(
            cameraMember.streamProtocol == StreamProtocol.OESP,
            eventListener.isInteractionEnabled,
            context.getString(StringResources.camera_turned_off, this.cameraMember.name),
        ).also { bindingHolder.showOverlay(it) }
        backgroundImageView.visibility = GONE
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = GONE
        updateStatus(cameraMember, VideoPlaybackState.OFFLINE)
    }

    /**
     * The overlay gets no message text, and its first flag is also true when the camera is
     * recording.
     */
    override fun stopStream(cameraMember: CameraMember) {
        PendoAnalytics.trackFeatureLocationEvent(
            VideoSection,
            ScreenRegistry.getCurrentScreen(),
            StreamTroubleshoot.eventName,
        )
        TroubleshootLayoutConfig(
            cameraMember.isRecording || cameraMember.streamProtocol == StreamProtocol.OESP,
            eventListener.isInteractionEnabled,
        ).also { bindingHolder.showOverlay(it) }
        backgroundImageView.visibility = GONE
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = GONE
        updateStatus(cameraMember, VideoPlaybackState.OFFLINE)
    }

    /**
     * Only records the event and shows the text as an info message; status and visibility are left
     * unchanged.
     */
    override fun setStatusText(cameraMember: CameraMember, statusText: String) {
        PendoAnalytics.trackFeatureLocationEvent(
            VideoSection,
            ScreenRegistry.getCurrentScreen(),
            StreamTroubleshootCellLimit.eventName,
        )
        bindingHolder.showInfoMessage(statusText)
    }

    /**
     * Returns a sink only when the current surface is a WebRTC view; for other protocols it logs
     * and returns null.
     */
    override fun getVideoSink(cameraMember: CameraMember): VideoSink? {
        val webRtcSurface = videoPlayerView as? WebRTCSurfaceImpl
        if (webRtcSurface == null) {
            Logger2.logDebug("WebRTC Surface is null")
            return null
        }
        return webRtcSurface.textureSurface
    }

    /**
     * getSurface serves the current synchronous surface and getDecoderSurface serves the
     * enhanced-mode surface, so both can exist during the handover.
     */
    override fun getSurface(cameraMember: CameraMember): Surface? {
        return synchronousSurfaceView?.getSurface()
    }

    override fun getDecoderSurface(cameraMember: CameraMember): Surface? {
        return enhancedModeView?.getSurface()
    }

    override fun getEglBase(cameraMember: CameraMember): EglBase {
        return WebRtcEglHolder.getEglBase()
    }

    /**
     * Reports whether the controller has an overlay showing.
     */
    override fun isStreamActive(cameraMember: CameraMember): Boolean {
        return bindingHolder.isOverlayShowing()
    }

    /**
     * True only while both surfaces exist, which is from onCellSelected until the reveal animation
     * ends.
     */
    override fun isRecording(cameraMember: CameraMember): Boolean {
        return enhancedModeView != null && videoPlayerView != null
    }

    /**
     * Overlay state is forwarded only after showCameraStream. Only StoppedState clears isPlaying.
     * The thumbnail shows unless stopped, and the grid icon shows only for Playing and Idle. Only
     * Loading and Stopped change the status. Pinch zoom is disabled in every case; setLoading is
     * what enables it again.
     */
    override fun setCameraDetails(
        cameraMember: CameraMember,
        cameraDetails: PlayerState,
    ) {
        if (streamStarted) {
            bindingHolder.setOverlayState(cameraDetails)
        }
        var isPlaying = true
        when (cameraDetails) {
            PlayerState.LoadingState -> {
                // Streaming is starting.
                playButton.visibility = GONE
                setOverlayVisibility(true)
            }

            PlayerState.PlayingState -> {
                // PTZ-capable cameras show the doorbell icon instead of the play icon, on both the
                // button and the grid icon.
                val viewToUse =
                    if (cameraMember.isPtzCapable) {
                        DrawableResources.icn_doorbell
                    } else {
                        DrawableRes.icn_play
                    }

                playButton.setImageDrawable(ContextCompat.getDrawable(context, viewToUse))
                config.playButtonLayoutProperties.cameraGridPlayIcon?.setImageResource(viewToUse)

                playButton.visibility = VISIBLE

                // Enables the controls and the thumbnail again after a play tap disabled them.
                setCameraControlsEnabled(true)
                setPlaceholderEnabled(true)

                if (config.playButtonLayoutProperties.hasRoundedBackground) {
                    setOverlayVisibility(true)
                }
            }

            PlayerState.IdleState -> {
                playButton.visibility = GONE
                setOverlayVisibility(false)
            }

            PlayerState.StoppedState -> {
                // Player timed out
                PendoAnalytics.trackFeatureLocationEvent(
                    VideoSection,
                    ScreenRegistry.getCurrentScreen(),
                    StreamTimedOut.eventName,
                )

                playButton.visibility = GONE
                setOverlayVisibility(false)
                isPlaying = false
            }
        }

        backgroundImageView.visibility = if (isPlaying) VISIBLE else GONE
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility =
            if (!isPlaying || cameraDetails is PlayerState.LoadingState) {
                GONE
            } else {
                VISIBLE
            }

        if (cameraDetails is PlayerState.LoadingState) {
            updateStatus(cameraMember, VideoPlaybackState.LOADING)
        } else if (cameraDetails is PlayerState.StoppedState) {
            updateStatus(cameraMember, VideoPlaybackState.TIMED_OUT)
        }

        videoContainer.setScaleGestureDetectorEnabled(false)
    }

    override fun setVideoBackgroundColor(color: Int) {
        videoContainer.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    override fun setPopupImage(cameraMember: CameraMember, imageId: Int) {
        bindingHolder.setPopupImage(imageId)
    }

    override fun setPopupMessageText(cameraMember: CameraMember, messageId: Int) {
        bindingHolder.setPopupText(messageId)
    }

    override fun setFullscreen(cameraMember: CameraMember, isVisible: Boolean) {
        bindingHolder.setPopupTextVisible(isVisible)
    }

    override fun getThumbnailView(cameraMember: CameraMember): ImageView {
        return backgroundImageView
    }

    override fun setAudioMuted(cameraMember: CameraMember, mute: Boolean) {
        bindingHolder.setPopupImageVisible(mute)
    }

    /**
     * Hides the thumbnail and grid icon so the message shows over the video area, passing the
     * style flag through to the controller.
     */
    override fun setSignalStrength(cameraMember: CameraMember, messageId: Int, alternateStyle: Boolean) {
        backgroundImageView.visibility = GONE
        config.playButtonLayoutProperties.cameraGridPlayIcon?.visibility = GONE
        bindingHolder.showAdtMessage(messageId, alternateStyle)
    }

    /**
     * Locks or unlocks touch handling in the container; setCellLayoutIndex unlocks it once the
     * reveal ends or when there is nothing to reveal.
     */
    override fun setSnapshotEnabled(cameraMember: CameraMember, enabled: Boolean) {
        videoContainer.setTouchLocked(enabled)
    }

    override fun setViewportSize(cameraMember: CameraMember, width: Int, height: Int) {
        updateStreamInfo(null, "${width}x$height", true)
    }

    override fun showDialog(
        cameraMember: CameraMember,
        prevDashboardOptimized: CameraPreviewPlaceholder?,
    ) {
        // Uses the given placeholder if there is one, or a new one, and shows whatever drawable
        // its callback returns in the thumbnail.
        val placeholder = prevDashboardOptimized ?: CameraPreviewPlaceholder(context)
        placeholder.loadPreview(context) { drawable ->
            backgroundImageView.setImageDrawable(drawable)
        }
    }

    /**
     * Reading the siren binding here inflates and adds it if it was never used.
     */
    override fun releaseResources() {
        sirenOverlayBinding.clearOverlay()
        clearVideoViews()
    }

    override fun setCameraStatus(cameraMember: CameraMember, streamType: String, visibility: Boolean) {
        updateStreamInfo(streamType, null, visibility)
    }

    override fun setTimestamp(cameraMember: CameraMember, timeStampInMills: Long) {
        setStreamDate(cameraMember, timeStampInMills)
    }

    /**
     * Needs both the current and the enhanced surface; if either is missing it unlocks touch and
     * returns. When the wipe ends, the old surface is removed, the listener is told, touch is
     * unlocked, and the enhanced surface is retagged SURFACE_TAG so videoPlayerView and getSurface
     * resolve to it. Gestures are rewired after the retag because the click callback looks the
     * surface up by tag.
     */
    override fun setCellLayoutIndex(cameraIgnored: CameraMember, color: Int) {
        val inactiveSurfaceView = synchronousSurfaceView
        val activeSurfaceView = enhancedModeView
        if (inactiveSurfaceView == null || activeSurfaceView == null) {
            // The unlock and release calls use this view's own cameraMember, not the argument.
            setSnapshotEnabled(cameraMember, false)
            return
        }

        animateClipReveal(
            inactiveFrame = inactiveSurfaceView,
            scrubberColor = color,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    videoContainer.removeView(inactiveSurfaceView)
                    eventListener.onCellRelease(cameraMember)
                    setSnapshotEnabled(cameraMember, false)
                    enhancedModeView?.apply {
                        tag = SURFACE_TAG
                        setGestureDetectors(this)
                    }
                }
            },
        )
    }

    /**
     * Applies the ratio to the first synchronous surface in child order, which is the enhanced
     * surface at index 0 when one exists, and only for PTZ-capable cameras.
     */
    override fun setZoomLevel(camera: CameraMember, wid: Float) {
        val view = videoContainer.children.firstOrNull { it is SynchronousSurfaceView }
        if (camera.isPtzCapable && view is SynchronousSurfaceView) {
            view.setAspectRatio(wid)
        }
    }

    /**
     * This overload only updates the siren overlay; the private one-argument version handles the
     * play controls.
     */
    override fun setCameraControlsEnabled(
        cameraMember: CameraMember,
        isEnabled: Boolean,
        alternateStyle: Boolean,
    ) {
        sirenOverlayBinding.updateSytaTor(isEnabled, alternateStyle)
    }

    override fun setOnScreenCameraName(cameraMember: CameraMember, cameraName: String) {
        synchronousSurfaceView?.setCameraName(cameraName)
    }

    override fun setOnScreenDateTimeVisibility(cameraMember: CameraMember, visibility: Int) {
        synchronousSurfaceView?.setStreamDateVisibility(visibility)
    }

    override fun setScaleType(
        cameraMember: CameraMember,
        scaleType: AspectRatioMeasurer.ScaleType,
    ) {
        synchronousSurfaceView?.scaleType = scaleType
    }

    /** Moves focus to this camera's cell, as the page's holder focuses its item for a camera. */
    fun focusCamera() {
        requestFocus()
    }

    /**
     * Only VideoPlayerView surfaces receive the change, through their OnCellWeightChangedListener
     * side; other surfaces ignore it.
     */
    override fun onCellWeightChanged(isCellExpanding: Boolean) {
        val playerView = videoPlayerView
        if (playerView is VideoPlayerView) {
            (playerView as OnCellWeightChangedListener).onCellWeightChanged(isCellExpanding)
        }
    }

    /**
     * The same access check gates entering the cell as in handlePanTilt.
     */
    override fun onRetryClicked() {
        if (isFeatureEnabled()) {
            eventListener.onCellEntered(cameraMember)
        }
    }

    /**
     * Also used by the play button and the thumbnail tap: it sends onCellFling and then reports
     * scale 1.
     */
    override fun onCloseClicked() {
        eventListener.apply {
            onCellFling(cameraMember)
            onCellScale(cameraMember, 1f)
        }
    }

    override fun onMuteClicked() {
        eventListener.apply {
            onCellLongPress(cameraMember)
            onCellZoomOut(cameraMember)
        }
    }

    override fun onDismissed() {
        eventListener.onCellCancel(cameraMember)
    }

    override fun onMainButtonClicked() {
        eventListener.onCellBlurred(cameraMember)
    }

    override fun onCancelClicked() {
        eventListener.onCellHidden(cameraMember)
    }

    /**
     * The enhanced surface always allows zoom and is added at index 0, beneath the current
     * surface, so it stays hidden until the reveal wipe. When it is ready the listener is told,
     * then the current surface's listener is cleared and its surfaceListener value is assigned to
     * the enhanced surface, replacing this anonymous listener.
     */
    override fun onCellSelected(cameraIgnored: CameraMember) {
        val activeSurfaceView = SynchronousSurfaceView(context, true).apply {
            tag = ENHANCED_MODE_SURFACE_TAG
            surfaceListener =
                object : SynchronousSurfaceView.SurfaceListener {
                    override fun onSurfaceDestroyed() {
                    }

                    override fun onSurfaceReady() {
                        eventListener.onCellClicked(cameraMember)
                        synchronousSurfaceView?.let {
                            val inactive = this@apply
                            it.clearSurfaceListener()
                            inactive.surfaceListener = it.surfaceListener
                        }
                    }
                }
        }
        videoContainer.addView(
            activeSurfaceView,
            0,
            FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER),
        )
    }

    override fun onPrivacyOverlayClicked() {
        eventListener.onCellLongPress(cameraMember)
    }

    /**
     * No file calls it: the cell is built with its config and status callback.
     */
    override fun startPlayback(
        config: CompositeVideoPlayerConfig,
        cameraGroupModel: CameraGroupModel,
        callback: LivePlayerView.StreamCallback,
    ) {}

    /**
     * Forwards the first MJPEG frame notice for this cell's camera.
     */
    override fun onFirstMjpegFrameConsumed() {
        eventListener.onFirstFrameConsumed(cameraMember)
    }

    /**
     * One callback object serves both SurfaceView and TextureView players: creation or
     * availability binds the frame queue, and destruction unbinds it, so the player only reads
     * frames while it has something to draw on.
     */
    inner class VideoSurfaceCallback(
        private val mmVideoPlayerView: VideoPlayerView,
    ) : SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
        override fun surfaceCreated(holder: SurfaceHolder) {
            bindStream()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            unbindStream()
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            bindStream()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            unbindStream()
            // Returning true tells TextureView to release the SurfaceTexture itself after this
            // call.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        /**
         * The listener is told first, then the cell size is read and stored before the queue is
         * bound, so the texture player has a size when frames arrive.
         */
        private fun bindStream() {
            eventListener.onCellResized(cameraMember)
            val containerCellSize = eventListener.getGridCellSize()
            dynamicFrameSizeHolder.setCellSize(containerCellSize.x, containerCellSize.y)
            mmVideoPlayerView.bindStream(eventListener.getFrameQueue(cameraMember))
        }

        private fun unbindStream() {
            eventListener.onCellSwipe(cameraMember)
            mmVideoPlayerView.unbindStream()
        }
    }

    /**
     * Maps the WebRTC surface's button callbacks to the matching eventListener calls for this
     * view's camera.
     */
    inner class CameraStatusListener : VideoPlayerCallbacks {
        override fun onLeaveClicked() {
            eventListener.onCellFocused(cameraMember)
        }

        override fun onRetryClicked() {
            eventListener.onCellZoomIn(cameraMember)
        }

        override fun onFullscreenClicked() {
            eventListener.onCellDoubleTap(cameraMember)
        }

        override fun onCameraSelected() {
            eventListener.onCellPanStart(cameraMember)
        }
    }

    /**
     * Used for PTZ cameras on protocols without their own branch: ready sends onCellMoved and
     * destroyed sends onCellPress.
     */
    inner class PlaybackSurfaceListener : SynchronousSurfaceView.SurfaceListener {
        override fun onSurfaceReady() {
            eventListener.onCellMoved(cameraMember)
        }

        override fun onSurfaceDestroyed() {
            eventListener.onCellPress(cameraMember)
        }
    }

    /**
     * Used for RTSP and RTSPS surfaces: ready sends onCellHover and destroyed sends onCellTap.
     */
    inner class PlayerSurfaceListener : SynchronousSurfaceView.SurfaceListener {
        override fun onSurfaceDestroyed() {
            eventListener.onCellTap(cameraMember)
        }

        override fun onSurfaceReady() {
            eventListener.onCellHover(cameraMember)
        }
    }

    /**
     * Used for OESP surfaces: the listener is told first, then the date text is cleared on
     * destruction, and on readiness fresh name and date views are attached, sized from the
     * container height.
     */
    inner class SurfaceStateListener : SynchronousSurfaceView.SurfaceListener {
        override fun onSurfaceDestroyed() {
            eventListener.onCellShown(cameraMember)
            releaseSurface(synchronousSurfaceView)
        }

        override fun onSurfaceReady() {
            eventListener.onCellPanEnd(cameraMember)
            setOnScreenTextViews(synchronousSurfaceView, context, videoContainer.height)
        }
    }

    companion object {
        private const val SURFACE_TAG = "SURFACE_TAG"
        private const val ENHANCED_MODE_SURFACE_TAG = "ENHANCED_MODE_SURFACE_TAG"
        /**
         * CS_WIDTH and CS_HEIGHT give the 16:9 ratio that applyLetterbox fits.
         */
        private const val CS_WIDTH = 16
        private const val CS_HEIGHT = 9
        /**
         * Width in pixels, before dividing by scale, of the colored strip shown at the wipe edge.
         */
        private const val START_OFFSET_X = 5f
        /**
         * Length in milliseconds of the left-to-right reveal wipe.
         */
        private const val ANIMATION_DURATION_MS = 3_000L
        private const val FADE_DURATION = 500L
        /**
         * The fade-out starts at 1500 ms and lasts FADE_DURATION (500 ms), so it ends at
         * CLEAR_DELAY, when the marker is hidden.
         */
        private const val FADE_OUT_DELAY = 1_500L
        private const val CLEAR_DELAY = 2_000L
        /**
         * Thumbnail fade duration in milliseconds, stored as an Int and converted to Long in
         * setLoading.
         */
        private const val FADE_TIME = 800
    }
}
