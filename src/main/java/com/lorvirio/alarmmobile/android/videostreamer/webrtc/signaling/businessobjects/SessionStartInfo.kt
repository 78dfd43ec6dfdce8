/*
 * Session start data read from JSON: a session id, a publisher peer id and a list of ICE servers.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.webrtc.PeerConnection

@JsonClass(generateAdapter = true)
data class SessionStartInfo (
    @Json(name = "sessionId")
    val sessionId: String,
    @Json(name = "publisher_peer_id")
    val publisherPeerId: String,
    val iceServers: List<IceServerJSON>
) {
    /**
     * Built once at construction from each entry's webRTCIceServer, and left out of equals and the
     * JSON output.
     */
    val webRTCIceServers: List<PeerConnection.IceServer> = iceServers.map{it.webRTCIceServer}
}
