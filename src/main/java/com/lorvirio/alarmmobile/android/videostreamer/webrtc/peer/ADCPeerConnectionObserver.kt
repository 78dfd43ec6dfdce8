/*
 * Forwards WebRTC PeerConnection callbacks to an ADCPeerConnectionListener. Each locally gathered
 * ICE candidate is passed on. A change to CONNECTED calls onPeerConnectionSucceeded after the base
 * class has handled the state. The listener is volatile, so when clearListener nulls it, callbacks
 * arriving on other threads see the null.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

class ADCPeerConnectionObserver(listener: ADCPeerConnectionListener?,
                                private val identifier: Identifier<*>?,
                                mainThreadHandler: Handler
)
    : CustomPeerConnectionObserver(listener, identifier, mainThreadHandler) {

    /**
     * A separate, narrower-typed reference from the one given to the base class. clearListener
     * nulls it after the base clear, so forwarding stops.
     */
    @Volatile private var listener: ADCPeerConnectionListener? = listener

    override fun clearListener() {
        super.clearListener()
        listener = null
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        AlarmVideoLogger.pd(
            "${ADCPeerConnectionClientImpl.DEBUG_TAG} onIceCandidate called for $identifier, iceCandidate: $iceCandidate")
        listener?.onIceCandidateGenerated(iceCandidate)
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        AlarmVideoLogger.pd(
            "${ADCPeerConnectionClientImpl.DEBUG_TAG} onIceConnectionChange called for $identifier, iceCandidate: $state")
        super.onIceConnectionChange(state)
        if (state == PeerConnection.IceConnectionState.CONNECTED) {
            listener?.onPeerConnectionSucceeded()
        }
    }
}
