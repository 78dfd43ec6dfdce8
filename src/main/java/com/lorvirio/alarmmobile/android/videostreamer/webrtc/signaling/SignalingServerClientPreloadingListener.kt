/*
 * Single callback for the preloading steps the signaling client reports: hello sent, SDP preload
 * sent, socket closed.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SignalingPreloadingState

interface SignalingServerClientPreloadingListener {
    fun onSignalingServerClientState(state: SignalingPreloadingState)
}
