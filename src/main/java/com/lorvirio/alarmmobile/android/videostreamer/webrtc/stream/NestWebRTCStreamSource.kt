package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import org.webrtc.SessionDescription

/**
 * A WebRTC stream source of a Nest camera: the stream's SDP offer goes out through
 * [WebRTCStreamListener.onSDPOffer], and the answer that the camera's service returns comes back
 * through [setSDPAnswer].
 */
interface NestWebRTCStreamSource : WebRTCStreamSource {
    fun setSDPAnswer(answer: SessionDescription)
}
