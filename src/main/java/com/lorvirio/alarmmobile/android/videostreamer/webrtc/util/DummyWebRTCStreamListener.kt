/*
 * Implements WebRTCStreamListener with empty bodies, so it can be passed wherever a listener is
 * required while SDP offers and connection-type notices are ignored.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.util

import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamListener
import org.webrtc.SessionDescription

class DummyWebRTCStreamListener : WebRTCStreamListener {

    override fun onSDPOffer(offer: SessionDescription) {
        // Nothing
    }

    override fun onWebRTCConnectionTypeAvailable(
        streamEndpointEnum: StreamEndpointEnum
    ) {
        // Nothing
    }
}
