package com.lorvirio.alarmmobile.android.videostreamer.webrtc.util

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * [VideoSink] implementation that allows us to set a new target [VideoSink] at any time.
 *
 *
 * If a frame is received and there is no target it is dropped.
 */
class ProxyVideoSink : VideoSink {

    // region Private Member Variables

    /**
     * Listener executed when a change in resolution occurs. Only executed if debug logging
     * is enabled.
     */
    private var resolutionChangeListener: (Pair<Int, Int>.() -> Unit)? = null

    /**
     * Null means frames are dropped. Every access shares the instance lock with onFrame, so once
     * unbindTargetVideoSink returns, the old sink gets no further frames.
     */
    private var targetVideoSink: VideoSink? = null

    /**
     * Cached resolution to detect resolution changes.
     */
    private var cachedResolution: Pair<Int, Int> = Pair(0, 0)

    // endregion

    // region Interface Implementation

    @Synchronized
    override fun onFrame(videoFrame: VideoFrame) {
        targetVideoSink?.let {
            it.onFrame(videoFrame)
        } ?: {
            if (AlarmVideoLogger.isDebug()) {
                AlarmVideoLogger.d("Target is null, dropping frame")
            }
        }()

        // Nothing below would run if the targetVideoSink is null, so we can be done here
        targetVideoSink ?: return

        // Resolution tracking runs only with debug logging. cachedResolution starts at 0x0, so the
        // first frame with a real size always fires the listener.
        if (AlarmVideoLogger.isDebug()) {
            // Rotated sizes, so a 1280x720 frame with 90 degree rotation is reported as 720x1280
            // and a later unrotated frame counts as a change.
            val currentResolution = Pair(videoFrame.rotatedWidth, videoFrame.rotatedHeight)
            if (currentResolution != cachedResolution) {
                // The new size is passed as the lambda's receiver, and the cache updates only
                // after the listener returns.
                resolutionChangeListener?.invoke(currentResolution)
                cachedResolution = currentResolution
            }
        }
    }

    // endregion

    // region Public Methods

    @Synchronized
    fun setResolutionChangeListener(listener: (Pair<Int, Int>.() -> Unit)) {
        resolutionChangeListener = listener
    }

    @Synchronized
    fun setTargetVideoSink(videoSink: VideoSink?) {
        targetVideoSink = videoSink
    }

    @Synchronized
    fun unbindTargetVideoSink() {
        targetVideoSink = null
    }

    // endregion
}
