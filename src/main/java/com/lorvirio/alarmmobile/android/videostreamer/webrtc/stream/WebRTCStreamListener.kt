package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import org.webrtc.SessionDescription

/**
 * Listener specifically for WebRTC streams.
 */
interface WebRTCStreamListener {
    /**
     * Called when connection type is available
     */
    fun onWebRTCConnectionTypeAvailable(streamEndpointEnum: StreamEndpointEnum)

    /**
     * Called when a local SDP offer is available for the peer connection
     */
    fun onSDPOffer(offer: SessionDescription)

    /**
     * When the resolution of the stream is known, this callback is invoked.
     */
    fun onWebRTCResolutionChanged(width: Int, height: Int) {
    }
}
