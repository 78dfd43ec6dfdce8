/*
 * Receives the stream and connection events that a peer connection client reports: stream start,
 * failure, disconnect and stop, the created SDP offer, and timing events.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent

import org.webrtc.MediaStream
import org.webrtc.SessionDescription

interface PeerConnectionListener {
    fun streamDidStartStreaming(mediaStream: MediaStream)
    fun streamDidFailToConnect()
    fun streamDidDisconnect()
    fun streamDidStopSuccessfully()
    fun onSDPOfferCreated(offer: SessionDescription)
    fun onPeerConnectionTypesAvailable()
    fun onPeerConnectionFailed()
    fun onPeerConnectionSucceeded()
    fun onPeerConnectionEvent(event: WebRTCStreamTimingEvent)
}
