package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonClass
import org.webrtc.IceCandidate

/**
 * The IceCandidate Json Helper Class. Construct a [org.webrtc.IceCandidate]
 * from the Json fields.
 *
 * @property sdpMid the Sdp Media Line Id.
 * @property sdpMLineIndex the Media Line Index.
 * @property candidate Representing the ICE Candidate itself.
 */
@JsonClass(generateAdapter = true)
data class IceCandidateJSON(
    val sdpMid: String = "",
    val sdpMLineIndex: Int,
    val candidate: String
) {

    @Transient
    val webRTCIceCandidate = IceCandidate(sdpMid, sdpMLineIndex, candidate)
}
