/*
 * Callbacks through which the signaling client reports session start, SDP offers, remote ICE
 * candidates, warnings, timing events and failures.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionStartInfo
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface SignalingServerClientListener {
    fun onSignalingServerSessionStarted(sessionStartInfo: SessionStartInfo)
    /**
     * Receives a reason for each failure, from socket errors and unparsable frames to a missing
     * publisher id.
     */
    fun onSignalingFailed(reason: PreloadingFailureReason)
    fun onSignalingEvent(
        event: WebRTCStreamTimingEvent,
        metaData: Map<String, String> = mapOf()
    )
    fun onSDPOfferReceived(offer: SessionDescription)
    fun onWarningReceived(warning: String)
    fun onRemoteIceCandidateReceived(iceCandidate: IceCandidate)
}
