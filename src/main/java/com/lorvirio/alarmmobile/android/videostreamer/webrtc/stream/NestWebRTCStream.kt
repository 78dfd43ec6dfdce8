package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.NestPeerConnectionClient
import org.webrtc.SessionDescription

/**
 * WebRTC stream of a Nest camera. The peer connection client creates the offer when the stream
 * plays; the answer is handed to it as the remote description.
 */
class NestWebRTCStream(
    parameters: WebRTCStreamParameters,
    private val nestPeerConnectionClient: NestPeerConnectionClient
) : WebRTCStream(parameters, nestPeerConnectionClient), NestWebRTCStreamSource {

    override fun setSDPAnswer(answer: SessionDescription) {
        nestPeerConnectionClient.onSDPAnswerReceived(answer)
    }
}
