/*
 * Reasons a WebRTC signaling exchange can fail, each carrying a fixed readable message in value
 * that covers SDP offers, ICE candidates, unknown messages, missing peer IDs and socket failures.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

enum class SignalingFailureReason(
    val value: String
) {
    FAILED_TO_PROCESS_SDP_OFFER(value = "Failed to process SDP offer."),
    FAILED_TO_PROCESS_SESSION_STARTED(value = "Failed to process session started message."),
    FAILED_TO_PROCESS_ICE_CANDIDATE(value = "Failed to process ICE candidate."),
    ERROR_MESSAGE_RECEIVED(value = "Error message received."),
    MISSING_PUBLISHER_PEER_ID(value = "Missing publisher peer ID."),
    RECEIVED_UNKNOWN_MESSAGE_TYPE(value = "Received an unknown message type."),
    SOCKET_CONNECTION_FAILED(value = "Socket connection failed")
}
