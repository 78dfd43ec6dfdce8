/*
 * Defines the lifecycle of a client around one peer connection. It builds the factory and
 * connection, including the connection's observer and RTC configuration. It feeds in ICE servers
 * and ICE candidates, some of which can be queued and added later. It controls the microphone and
 * audio recording, and it stops. The listener set here is the channel through which stream events
 * come back to the caller.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.content.Context

import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/**
 * One client wraps one peer connection and reports through peerConnectionListener.
 */
interface PeerConnectionClient {
    fun createPeerConnection(context: Context, renderer: EglBase, supportsUpstreamAudio: Boolean)
    fun setPeerConnectionForTest(peerConnection: PeerConnection)
    fun createPeerConnectionFactory(context: Context, renderer: EglBase, supportsUpstreamAudio: Boolean)
    fun onPeerConnectionCreated(peerConnection: PeerConnection?)
    fun unmuteMicrophone()
    fun muteMicrophone()
    fun stop()
    fun createPeerConnectionObserver(): CustomPeerConnectionObserver?
    fun createRtcConfig(): PeerConnection.RTCConfiguration
    fun addIceCandidate(iceCandidate: IceCandidate)
    fun addQueuedIceCandidates()
    fun setIceServers(iceServers: List<PeerConnection.IceServer>)
    val peerConnectionListener: PeerConnectionListener?
    fun setPeerConnectionListener(peerConnectionListener: PeerConnectionListener)
    fun setAudioRecording(recording: Boolean)
    fun disconnected()
}
