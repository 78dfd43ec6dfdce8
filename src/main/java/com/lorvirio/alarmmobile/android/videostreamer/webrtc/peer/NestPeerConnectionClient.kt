/*
 * Adds the offer/answer half of the client contract: this side creates the SDP offer and applies
 * the answer it receives.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import org.webrtc.SessionDescription

interface NestPeerConnectionClient : PeerConnectionClient {
    fun createSdpOffer()
    fun onSDPAnswerReceived(answer: SessionDescription)
}
