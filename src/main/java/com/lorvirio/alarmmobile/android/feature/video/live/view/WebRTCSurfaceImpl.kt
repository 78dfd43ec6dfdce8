/*
 * Hosts a WebRTC texture renderer that fills this aspect-ratio frame, and turns renderer and
 * surface events into calls on a VideoPlayerCallbacks. initialize must run before the surface
 * becomes available or a frame arrives, because eglBase and listener are lateinit. When the
 * texture becomes available, the renderer is initialised with the EGL context. When the texture is
 * destroyed, release goes through surfaceTeardownGate, is delayed to the next Choreographer frame
 * and is then posted to the view. Separately, five quick taps in the left-middle area call the
 * troubleshoot listener.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Choreographer
import android.view.MotionEvent
import android.view.TextureView
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout
import com.lorvirio.alarmmobile.android.feature.video.common.view.WebRTCTextureViewRenderer
import app.analytics4.ActionRunner
import app.util4.Logger2
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import app.ui.doorbell.VideoPlayerCallbacks

@StabilityInferred(parameters = 0)
class WebRTCSurfaceImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DynamicAspectRatioFrameLayout(
    context, attrs, defStyleAttr
), TextureView.SurfaceTextureListener, RendererCommon.RendererEvents {

    /**
     * Created with the same attrs as this layout and added as a full-size child in init, with this
     * view registered as its listener.
     */
    val textureSurface = WebRTCTextureViewRenderer(context, attrs)

    /**
     * Set true on the UI thread once the first-frame callback has run; nothing in this class sets
     * it back to false.
     */
    var hasRenderedFirstFrame = false

    /**
     * Time of the last ACTION_DOWN inside the tap area, used on ACTION_UP to tell a tap from a
     * long press.
     */
    private var touchDownTime: Long = 0

    /**
     * Number of taps in the current sequence; a gap longer than MAX_TIME_INTERVAL_BETWEEN_TAPS
     * since lastTapTime restarts it at 1.
     */
    private var tapCount = 0

    private var lastTapTime: Long = 0

    private lateinit var eglBase: EglBase

    private lateinit var listener: VideoPlayerCallbacks

    private var tapListener: TroubleshootListener? = null

    /**
     * Surface release is scheduled only inside this runner's runAction, so while this is null,
     * onSurfaceTextureDestroyed schedules no release.
     */
    var surfaceTeardownGate: ActionRunner? = null

    init {
        Logger2.logVerbose("[WebRTC] Initializing WebRTCSurfaceImpl")

        textureSurface.setListener(this)

        addView(textureSurface, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Must be called before the renderer reports events, since the callbacks below read eglBase
     * and listener, and reading a lateinit before it is set throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(eglBase: EglBase, listener: VideoPlayerCallbacks, surfaceTeardownGate: ActionRunner) {
        this.eglBase = eglBase
        this.listener = listener
        this.surfaceTeardownGate = surfaceTeardownGate
        tapListener = TroubleshootTapListener(listener)
    }

    // Taps only count in the left third of the view, within its middle third vertically
    private fun isInTapArea(event: MotionEvent): Boolean =
        width * ONE_THIRD >= event.x && height * ONE_THIRD <= event.y && height * TWO_THIRDS >= event.y

    /**
     * Holds the single pending release callback, if any, so it can be cancelled when replaced or
     * when the view is detached.
     */
    private var frameCallback: Choreographer.FrameCallback? = null

    /**
     * Cancelling a pending release here means textureSurface.release and onRetryClicked are not
     * reached from that callback after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        frameCallback?.let {
            Choreographer.getInstance().removeFrameCallback(it)
            frameCallback = null
        }
    }

    override fun onFirstFrameRendered() {
        // post moves the work onto the view's message queue, so the listener call and the flag
        // update run on the UI thread.
        post {
            Logger2.logVerbose("[WebRTC] Successfully called onFirstFrameRendered, width: $width, height: $height, rotation: $rotation")
            listener.onLeaveClicked()
            hasRenderedFirstFrame = true
        }
    }

    override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
        post {
            Logger2.logVerbose("[WebRTC] onFrameResolutionChanged, width: $width, height: $height, rotation: $rotation")
            // The ratio is height over width, so a 1280x720 frame gives 0.5625; rotation is logged
            // but not applied.
            setAspectRatio(height.toFloat() / width)
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        post {
            // With a null EGL context, the renderer is not initialised and the listener is never
            // told that the surface is ready.
            val eglContext = eglBase.eglBaseContext
            if (eglContext != null) {
                textureSurface.init(eglContext, this@WebRTCSurfaceImpl)
                listener.onCameraSelected()
                Logger2.logVerbose("[WebRTC] Successfully called onSurfaceTextureAvailable, width: $width, height: $height, rotation: $rotation")
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Any earlier pending callback is removed before a new one is posted, so repeated destroy
     * events lead to one release on the next frame.
     */
    private fun scheduleSurfaceRelease() {
        frameCallback?.let {
            Choreographer.getInstance().removeFrameCallback(it)
        }

        val callback = Choreographer.FrameCallback { onReleaseFrame() }
        frameCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    /**
     * Runs on the next frame and then defers the release once more through post. Clearing
     * frameCallback here stops onDetachedFromWindow from removing a callback that has already
     * fired.
     */
    private fun onReleaseFrame() {
        this.post { releaseSurfaceSafely() }
        frameCallback = null
    }

    private fun releaseSurfaceSafely() {
        Logger2.logVerbose("[WebRTC] Performing safe surface release, width: $width, height: $height, rotation: $rotation")
        textureSurface.release()

        listener.onRetryClicked()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Logger2.logVerbose("[WebRTC] onSurfaceTextureDestroyed requested, width: $width, height: $height, rotation: $rotation")
        surfaceTeardownGate?.runAction {
            scheduleSurfaceRelease()
        }
        // Returning true lets TextureView release the SurfaceTexture itself after this call, while
        // the renderer's release happens later on the scheduled frame.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events outside the tap area are not consumed; for ACTION_DOWN this means Android
        // delivers no further events of that gesture to this view.
        if (!isInTapArea(event)) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownTime = System.currentTimeMillis()

            MotionEvent.ACTION_UP -> {
                // Press length in ms: a down at 1000 and an up at 1150 give 150, which stays under
                // the 200 ms LONG_PRESS_THRESHOLD.
                val touchDuration: Long = System.currentTimeMillis() - touchDownTime

                if (event.action == MotionEvent.ACTION_UP) {
                    // if it took a long time from down to up it must have been a long press and not a tap,
                    // so reset the tap count
                    if (touchDuration > LONG_PRESS_THRESHOLD) {
                        Logger2.logVerbose("[WebRTC] Resetting tap count, long press detected")
                        tapCount = 0
                    } else if (!isInTapArea(event)) {
                        Logger2.logVerbose("[WebRTC] Resetting tap count on WebRTC surface, tapped wrong area")
                        tapCount = 0
                    } else {
                        val currentTime = System.currentTimeMillis()
                        // Taps released at 0, 500, 1000, 1500 and 2000 ms each fall within 700 ms
                        // of the one before, so the fifth brings tapCount to 5. A gap of 800 ms
                        // would restart the count at 1.
                        if (currentTime - lastTapTime <= MAX_TIME_INTERVAL_BETWEEN_TAPS) {
                            tapCount++
                        } else {
                            tapCount = 1 // Start a new tap sequence
                        }

                        Logger2.logVerbose("[WebRTC] Tap #$tapCount on WebRTC surface")

                        lastTapTime = currentTime

                        // The count is reset before notifying, so a sixth quick tap starts a new
                        // sequence at 1 rather than reaching 6.
                        if (tapCount == 5) {
                            tapCount = 0
                            tapListener?.onTroubleshootRequested()
                        }

                        // A click is reported for every counted tap, not only the fifth.
                        performClick()

                    }
                }

            }
        }

        return true
    }

    /**
     * Calls super so click listeners and accessibility still see the click, and always reports the
     * click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    interface TroubleshootListener {
        fun onTroubleshootRequested()
    }

    /**
     * Maps a troubleshoot request onto the callbacks' onFullscreenClicked.
     */
    class TroubleshootTapListener(
        private val listener: VideoPlayerCallbacks
    ): TroubleshootListener {
        override fun onTroubleshootRequested() {
            Logger2.logVerbose("[WebRTC] Five taps reached on WebRTC surface, triggering onWebRTCTroubleshootIconRequested")
            listener.onFullscreenClicked()
        }
    }

    /**
     * Times are in milliseconds and are compared against differences of System.currentTimeMillis.
     */
    companion object {
        private const val ONE_THIRD = 0.33333334f
        private const val TWO_THIRDS = 0.6666667f
        private const val LONG_PRESS_THRESHOLD = 200L
        private const val MAX_TIME_INTERVAL_BETWEEN_TAPS = 700L
    }
}
