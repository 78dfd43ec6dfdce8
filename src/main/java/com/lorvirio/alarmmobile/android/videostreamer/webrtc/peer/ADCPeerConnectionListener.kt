/*
 * Adds callbacks for the created answer, each locally gathered ICE candidate, and the saved
 * candidate types.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface ADCPeerConnectionListener : PeerConnectionListener {
    fun onSDPAnswerCreated(answer: SessionDescription)
    fun onIceCandidateGenerated(iceCandidate: IceCandidate)
    fun onPeerConnectionCandidateTypesSaved()
}
