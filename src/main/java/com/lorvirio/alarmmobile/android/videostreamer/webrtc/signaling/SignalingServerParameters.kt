/*
 * Bundles the signaling server address, its token and a camera auth token as plain strings.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

data class SignalingServerParameters(
    val signalingServerUrl: String = "",
    val signalingServerToken: String = "",
    val cameraAuthToken: String = "")
