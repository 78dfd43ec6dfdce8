/*
 * Callback for the state updates a peer connection reports while it is preloading.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SignalingPreloadingState

interface PeerConnectionPreloadingListener {
    fun onPeerConnectionState(state: SignalingPreloadingState)
}
