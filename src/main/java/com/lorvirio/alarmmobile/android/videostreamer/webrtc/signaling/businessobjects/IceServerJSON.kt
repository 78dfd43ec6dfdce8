/*
 * Describes one ICE server read from JSON and turns it into a WebRTC PeerConnection.IceServer;
 * username and credential default to empty strings.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonClass
import org.webrtc.PeerConnection

@JsonClass(generateAdapter = true)
data class IceServerJSON(
    val urls: List<String>,
    val username: String = "",
    val credential: String = "",
) {
    // transform to relevant webrtc class

    @Suppress("PropertyName")
    public val webRTCIceServer =
        PeerConnection.IceServer.builder(urls)
            .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
            .setUsername(username).setPassword(credential).createIceServer()
}
