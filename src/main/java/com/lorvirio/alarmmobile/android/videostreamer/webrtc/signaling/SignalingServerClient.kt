/*
 * Declares the client side of the signaling connection: starting, resuming and closing signaling,
 * sending SDP answers, ICE candidates, commands, stream changes and reports, and tracking
 * preloading state and its failure reason. Callers register listeners to receive events. No call
 * order is enforced by the interface itself, and it is left to implementations.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.PreloadingState
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessageEnum
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface SignalingServerClient {

    fun closeConnection(): Unit

    fun getPreloadingStatus(): PreloadingState

    fun getPreloadingStrategy(): WebRTCPreloadingSupport

    fun resumeSignaling(): Unit

    fun sendAudioCommand(mute: Boolean): Unit

    fun sendChangeStreamMessage(streamId: Int, resolution: String): Unit

    fun sendIceCandidate(iceCandidate: IceCandidate): Unit

    fun sendMediaCommand(): Unit

    fun sendReportMessage(message: ReportMessageEnum): Unit

    fun sendSdpAnswer(answer: SessionDescription): Unit

    fun sendSessionStartedMessage(preloadingStrategy: WebRTCPreloadingSupport): Unit

    fun setPreloadingFailureReason(reason: PreloadingFailureReason): Unit

    fun setPreloadingListener(preloadingListener: SignalingServerClientPreloadingListener): Unit

    fun setPreloadingStatus(state: PreloadingState): Unit

    fun setSignalingServerClientListener(signalingServerClientListener: SignalingServerClientListener)

    /**
     * Defaults to NO_PRELOADING, so a caller that passes no strategy starts signaling without
     * preloading.
     */
    fun startSignaling(preloadingStrategy: WebRTCPreloadingSupport = WebRTCPreloadingSupport.NO_PRELOADING): Unit
}
