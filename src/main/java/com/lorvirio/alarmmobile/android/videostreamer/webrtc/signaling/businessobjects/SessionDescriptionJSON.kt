/*
 * Holds an SDP type and text as read from JSON and mirrors them in a WebRTC SessionDescription.
 * manipulateProfileLevelId rebuilds that mirror after it rewrites sdp.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonClass
import org.webrtc.SessionDescription

@JsonClass(generateAdapter = true)
data class SessionDescriptionJSON(
    val type: String,
    var sdp: String
) {
    /**
     * This property is transient, so JSON reading and writing skip it. It is built from type and
     * sdp whenever an instance is constructed or copied, and type must be a canonical form such as
     * "offer".
     */
    @Transient
    var webRTCSessionDescription = SessionDescription(
        SessionDescription.Type.fromCanonicalForm(type),
        sdp
    )

    fun manipulateProfileLevelId(profileLevelId: String) {
        // Each match takes exactly six characters after "=". With "123456", the text
        // "profile-level-id=abcdef" becomes "profile-level-id=123456", and every occurrence is
        // replaced.
        val regex = Regex("profile-level-id=.{6}")
        sdp = regex.replace(sdp, "profile-level-id=$profileLevelId")

        // keep webRTCSessionDescription in sync with updated sdp
        webRTCSessionDescription = SessionDescription(
            SessionDescription.Type.fromCanonicalForm(type),
            sdp
        )
    }
}
