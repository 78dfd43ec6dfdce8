/*
 * Exposes WebRTC-only operations on a handoff stream source by down-casting the inherited
 * streamSource each time a member is used. Each member casts with as?, forwards to the source when
 * the cast succeeds, and otherwise throws UnsupportedOperationException, except
 * onFirstFrameRendered, which only logs. Because the cast is repeated on every call, the source
 * held at call time decides the outcome. setSDPAnswer alone requires the narrower
 * NestWebRTCStreamSource.
 */
package app.camera2

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.NestWebRTCStreamSource
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamConnectionType
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamSource
import org.webrtc.SessionDescription
import org.webrtc.VideoSink

internal class WebRtcStreamPlayer : HandoffStreamSource() {

    /**
     * Read on each access; throws rather than returning a default when the source is not WebRTC.
     */
    val connectionType: WebRTCStreamConnectionType
        get() {
            val webRtcs = streamSource as? WebRTCStreamSource
            if(webRtcs != null) {
                return webRtcs.connectionType
            } else {
                throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - getConnectionType")
            }
        }

    val debugLabel: String
        get() {
            val webRtcs = streamSource as? WebRTCStreamSource
            if(webRtcs != null) {
                return webRtcs.debugLabel
            } else {
                throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - getDebugLabel")
            }
        }

    /**
     * A function rather than a property, but it follows the same cast-or-throw rule as the
     * properties.
     */
    fun getStreamPreloadStrategy(): WebRTCPreloadingSupport {
        val full = streamSource as? WebRTCStreamSource
        if(full != null) {
            return full.streamPreloadStrategy
        } else {
            throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - getStreamPreloadStrategy")
        }
    }

    /**
     * Entries may map to null timing events, as the declared value type allows.
     */
    val timingData: Map<String, StreamTimingEventEntry?>
        get() {
            val webRtcs = streamSource as? WebRTCStreamSource
            if(webRtcs != null) {
                return webRtcs.timingData
            } else {
                throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - getTimingData")
            }
        }

    /**
     * Never throws for a non-WebRTC source; it only writes a debug log and returns.
     */
    fun onFirstFrameRendered() {
        val webRtcs = streamSource as? WebRTCStreamSource
        if(webRtcs != null) {
            webRtcs.onFirstFrameRendered()
        } else {
            AlarmVideoLogger.d("mStreamSource is not an instance of WebRTCStreamSource - onFirstFrameRendered")
        }
    }

    /**
     * Needs a NestWebRTCStreamSource specifically, so a plain WebRTCStreamSource that is not Nest
     * still throws.
     */
    fun setSDPAnswer(answer: SessionDescription) {
        val nestWebRtcs = streamSource as? NestWebRTCStreamSource
        if(nestWebRtcs != null) {
            nestWebRtcs.setSDPAnswer(answer)
        } else {
            throw UnsupportedOperationException("mStreamSource is not an instance of NestWebRTCStreamSource - setSDPAnswer")
        }
    }

    /**
     * A null sink is passed through to the source as-is; only the failed cast can throw here.
     */
    fun setVideoSink(videoSink: VideoSink?) {
        val webRtcs = streamSource as? WebRTCStreamSource
        if(webRtcs != null) {
            webRtcs.setVideoSink(videoSink)
        } else {
            throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - setVideoSink")
        }
    }

    /**
     * Forwards the listener to the WebRTC source and throws for any other source type.
     */
    fun setWebRTCStreamListener(webRTCStreamListener: WebRTCStreamListener) {
        val webRtcs = streamSource as? WebRTCStreamSource
        if(webRtcs != null) {
            webRtcs.setWebRTCStreamListener(webRTCStreamListener)
        } else {
            throw UnsupportedOperationException("mStreamSource is not an instance of WebRTCStreamSource - setWebRTCStreamListener")
        }
    }
}
