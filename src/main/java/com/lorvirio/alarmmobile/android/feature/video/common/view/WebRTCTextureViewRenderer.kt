/*
 * Shows WebRTC video frames in a TextureView by drawing them through an EGL renderer into the
 * view's SurfaceTexture. The view is its own texture listener, and an EGL surface is created only
 * once init has set up the EGL context and the texture has become available, in either order, and
 * only while not released. Each incoming frame goes to the renderer and is then checked for
 * first-frame and resolution or rotation changes, which are reported through RendererEvents. When
 * the texture is destroyed, the renderer is released, so init and a fresh texture are both needed
 * before drawing again. An optional outside listener gets the available and destroyed events after
 * the view's own handling.
 */
package com.lorvirio.alarmmobile.android.feature.video.common.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import app.util4.Logger2
import org.webrtc.EglBase
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import app.devices.ui.SafeEglRenderer

class WebRTCTextureViewRenderer(context: Context, attrs: AttributeSet?) : TextureView(context, attrs),
    VideoSink, TextureView.SurfaceTextureListener {

    companion object

    private val eglRenderer: SafeEglRenderer = SafeEglRenderer("TextureViewRenderer")
    /**
     * Set when the texture becomes available and passed to createEglSurface; it is not cleared on
     * destroy, so it keeps the last texture seen.
     */
    private var surfaceTexture: SurfaceTexture? = null

    // Callback for reporting renderer events.
    private var rendererEvents: RendererCommon.RendererEvents? = null

    // Whether the first rendered frame has been reported.
    private var firstFrameRendered = false

    // TextureView Listener
    private var surfaceListener: SurfaceTextureListener? = null

    // View-managed Surface state
    private var surfaceCreated = false

    // EGL context State
    private var eglInitialized = false

    // Rendering Frame Status tracking.
    private var rotatedWidth = 0
    private var rotatedHeight = 0
    private var rotation = 0
    /**
     * Set only after a successful renderer release and cleared by init; it blocks EGL surface
     * creation and makes repeated release calls return at once.
     */
    private var released = false

    init {
        // Routes the view's own texture callbacks here; outside code must use setListener instead
        // of replacing this property, or EGL surface creation and release would stop.
        surfaceTextureListener = this
    }

    /**
     * Called from init so a reused view reports its first frame and resolution again; the zeros
     * make the next real frame differ and trigger a resolution callback.
     */
    private fun resetFrameState() {
        firstFrameRendered = false
        rotatedWidth = 0
        rotatedHeight = 0
        rotation = 0
    }

    private fun notifyFrameChanges(frame: VideoFrame) {
        // The flag is set only when an events callback exists.
        if (!firstFrameRendered) {
            if (rendererEvents != null) {
                rendererEvents?.onFirstFrameRendered()
                firstFrameRendered = true
            }
        }
        // For example, a first 640x480 frame with rotation 90 reports 480x640 and 90, since the
        // stored values start at zero; later frames report again only when any of the three values
        // changes.
        if (frame.getRotatedWidth() != rotatedWidth || frame.getRotatedHeight() != rotatedHeight || frame.getRotation() != rotation) {
            rotatedWidth = frame.getRotatedWidth()
            rotatedHeight = frame.getRotatedHeight()
            rotation = frame.getRotation()
            val rotationAnother = rotation
            rendererEvents?.onFrameResolutionChanged(rotatedWidth, rotatedHeight, rotationAnother)
        }
    }

    /**
     * Called from both init and onSurfaceTextureAvailable, so the surface is made by whichever of
     * the two comes second; failures are logged, not thrown.
     */
    fun tryCreateEglSurface() {
        if (eglInitialized && surfaceCreated && !released) {
            try {
                eglRenderer.disableFpsReduction()
                eglRenderer.createEglSurface(surfaceTexture)
            } catch (t: Throwable) {
                Logger2.logError("[WebRTC] Failed to create EGL surface: ${t.message}")
            }
        } else {
            Logger2.logVerbose("[WebRTC] createEglSurface skipped: eglInitialized=$eglInitialized, surfaceCreated=$surfaceCreated, released=$released")
        }
    }

    /**
     * Must run on the main thread. If the renderer init throws, eglInitialized stays false and no
     * surface is created.
     */
    fun init(sharedContext: EglBase.Context, rendererEvents: RendererCommon.RendererEvents) {
        ThreadUtils.checkIsOnMainThread()
        resetFrameState()
        this.rendererEvents = rendererEvents
        released = false

        try {
            eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, GlRectDrawer()) // drawer
            eglInitialized = true

            tryCreateEglSurface()
        } catch (t: Throwable) {
            Logger2.logError("[WebRTC] Failed to init EGL: ${t.message}")
        }
    }

    /**
     * The state flags are cleared even when the release throws, but released then stays false, so
     * a later call tries the release again.
     */
    fun release() {
        if (released) return

        try {
            eglRenderer.release()
            released = true
        } catch (t: Throwable) {
            Logger2.logError("[WebRTC] Failed to release EGL: ${t.message}")
        }

        eglInitialized = false
        surfaceCreated = false
    }

    /**
     * Event callbacks run on the calling thread after the frame has been handed to the renderer.
     */
    override fun onFrame(frame: VideoFrame) {
        eglRenderer.onFrame(frame)
        notifyFrameChanges(frame)
    }

    // Handles layout size change so frames are scaled right.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The ratio is layout width over height, so a 1080 by 1920 layout gives 0.5625.
        eglRenderer.setLayoutAspectRatio((right - left) / (bottom - top).toFloat())
    }

    // TextureView Event listeners
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        this.surfaceTexture = surfaceTexture
        surfaceCreated = true
        tryCreateEglSurface()

        surfaceListener?.onSurfaceTextureAvailable(surfaceTexture, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself after this returns,
     * which is why rendering is stopped and the renderer released first.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        eglRenderer.setFpsReduction(0f)
        release()
        surfaceListener?.onSurfaceTextureDestroyed(surfaceTexture)
        Logger2.logVerbose("[WebRTC] TextureViewRenderer Released surface $surfaceTexture")
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    /**
     * Null removes the outside listener; only the available and destroyed events are forwarded to
     * it.
     */
    fun setListener(listener: SurfaceTextureListener?) {
        Logger2.logVerbose("[WebRTC] TextureViewRenderer Setting surface listener $listener")
        surfaceListener = listener
    }
}
