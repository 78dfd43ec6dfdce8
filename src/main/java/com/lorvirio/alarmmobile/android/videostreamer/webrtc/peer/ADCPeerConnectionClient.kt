/*
 * Extends PeerConnectionClient with direct or relayed connection status, the ICE candidate pair,
 * success and SDP offer callbacks, and a preloading listener.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import org.webrtc.SessionDescription

interface ADCPeerConnectionClient : PeerConnectionClient {
    val isUsingDirectConnection: Boolean
    val isUsingRelayedConnection: Boolean

    fun getICECandidatePair(): IceCandidatePair?

    fun onPeerConnectionSucceeded()
    fun onSDPOfferReceived(offer: SessionDescription)

    fun setPreloadingListener(preloadingListener: PeerConnectionPreloadingListener)
}
