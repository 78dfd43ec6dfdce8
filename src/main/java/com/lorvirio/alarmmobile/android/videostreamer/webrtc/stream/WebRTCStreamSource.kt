package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import org.webrtc.VideoSink

/**
 * Source of a connection to the WebRTC stream.
 *
 */
interface WebRTCStreamSource : StreamSource {
    /**
     * Retrieves the current timing data of the stream
     */
    val timingData: Map<String, StreamTimingEventEntry>

    /**
     * The connection type of the WebRTC session
     */
    val connectionType: WebRTCStreamConnectionType

    val streamPreloadStrategy: WebRTCPreloadingSupport

    /**
     * Debug label associated with the stream
     */
    val debugLabel: String

    /**
     * Callback for when the first frame renderer callback is reached.
     */
    fun onFirstFrameRendered()

    /**
     * Sets the volume of the remote stream.
     *
     * @param volume Normalized value of a remote volume
     */
    fun setRemoteVolume(volume: Double)

    /**
     * Sets the [WebRTCStreamListener] that will be notified on stream connection events.
     */
    fun setWebRTCStreamListener(
        webRTCStreamListener: WebRTCStreamListener
    )

    /**
     * May be null, as WebRTCStreamParameters allows when the stream is created: the stream then
     * renders into no sink.
     */
    fun setVideoSink(videoSink: VideoSink?)

    fun setResolutionOverride(streamId: Int, resolutionOverride: String)
}
