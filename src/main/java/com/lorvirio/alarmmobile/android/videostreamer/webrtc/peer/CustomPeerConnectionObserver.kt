/*
 * Turns callbacks from a WebRTC peer connection into a few PeerConnectionListener events, and logs
 * every other callback along with the stream identifier. Events that reach the listener are posted
 * to mainThreadHandler, so the listener runs on that handler's thread and not on WebRTC's. Each
 * posted block reads the listener only when it runs. Once clearListener has been called, blocks
 * that are still queued do nothing. streamDidStartStreaming fires at most once for each observer
 * instance, and only for the first video track that arrives with a stream.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack

/**
 * The class is open, and its overrides are not final, so a subclass can add handling to any
 * callback.
 */
open class CustomPeerConnectionObserver(
    listener: PeerConnectionListener?,
    private val identifier: Identifier<*>?,
    private val mainThreadHandler: Handler
) : PeerConnection.Observer {

    /**
     * Volatile because WebRTC callback threads write this field, posted blocks read it on the main
     * thread, and clearListener can be called from another thread.
     */
    @Volatile
    private var listener: PeerConnectionListener? = listener
    /**
     * Latches to true on the first video track that has a stream, and stays true, so a later video
     * track does not start a second stream.
     */
    private var hasStartedStreaming = false

    /**
     * The field is nulled rather than the handler being cleared, so callbacks already posted
     * become no-ops instead of being removed from the queue.
     */
    open fun clearListener() {
        listener = null
    }

    override fun onAddStream(mediaStream: MediaStream) {
        AlarmVideoLogger.d("[WebRTC] onAddStream called for $identifier")
    }

    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
        // Audio tracks fall through silently. A video track with an empty stream array is also
        // ignored and leaves the latch unset, so a later video track can still start streaming.
        if (receiver.track() is VideoTrack) {
            mediaStreams.firstOrNull()?.let { mediaStream ->
                if (!hasStartedStreaming) {
                    hasStartedStreaming = true
                    // The mediaStream is captured from the first element of the array, and the
                    // listener is read when the block runs.
                    mainThreadHandler.post { listener?.streamDidStartStreaming(mediaStream) }
                }
            }
        }
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        super.onConnectionChange(newState)
        AlarmVideoLogger.d("[WebRTC] onConnectionChange called for $identifier, new state: $newState")
        // The other connection states, such as CONNECTED or CLOSED, are only logged here.
        if (newState === PeerConnection.PeerConnectionState.DISCONNECTED) {
            mainThreadHandler.post { listener?.streamDidDisconnect() }
        }
        // onIceConnectionChange also posts onPeerConnectionFailed on ICE FAILED, so one failure
        // can notify the listener from both callbacks.
        if (newState === PeerConnection.PeerConnectionState.FAILED) {
            mainThreadHandler.post { listener?.onPeerConnectionFailed() }
        }
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        AlarmVideoLogger.d("[WebRTC] onDataChannel called for $identifier")
    }

    /**
     * Local candidates are only logged here, and nothing is forwarded to the listener from this
     * class.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        AlarmVideoLogger.pd("[WebRTC] onIceCandidate called for $identifier, iceCandidate: $iceCandidate")
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
        AlarmVideoLogger.d("[WebRTC] onIceCandidatesRemoved called for $identifier")
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        AlarmVideoLogger.d("[WebRTC] onIceConnectionChange called for $identifier, state: $state")
        // Only FAILED is acted on. DISCONNECTED at the ICE level is logged but not reported.
        if (state === PeerConnection.IceConnectionState.FAILED) {
            mainThreadHandler.post { listener?.onPeerConnectionFailed() }
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        AlarmVideoLogger.d("[WebRTC] onIceConnectionReceivingChange called for $identifier, receiving=$receiving")
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
        AlarmVideoLogger.d("[WebRTC] onIceGatheringChange called for $identifier, $state")
    }

    override fun onRemoveStream(mediaStream: MediaStream) {
        AlarmVideoLogger.d("[WebRTC] onRemoveStream called for $identifier")
    }

    override fun onRenegotiationNeeded() {
        AlarmVideoLogger.d("[WebRTC] onRenegotiationNeeded called for $identifier")
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        AlarmVideoLogger.d("[WebRTC] onSelectedCandidatePairChanged called for $identifier")
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState) {
        AlarmVideoLogger.d("[WebRTC] onSignalingChange called for $identifier, $state")
    }

    override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        AlarmVideoLogger.d("[WebRTC] onStandardizedIceConnectionChange called for $identifier")
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        AlarmVideoLogger.d("[WebRTC] onTrack called for $identifier")
    }
}
