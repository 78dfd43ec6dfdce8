/*
 * Connects a signaling server client to a peer connection client to set up and tear down one
 * WebRTC stream. It passes ICE candidates and SDP messages between the two, and it builds the peer
 * connection once the signaling session starts. play() registers this object as the listener of
 * both clients and then either starts signaling or resumes signaling that already began. While the
 * connection runs, the class applies a time limit to relayed connections, handles half-duplex
 * audio switching and sends progress reports to the signaling server. stop() releases the
 * signaling client, so any signaling call made after it does nothing.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollector
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.IceCandidatePair
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.PreloadingState
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientListener
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessageEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionStartInfo

import java.util.concurrent.atomic.AtomicReference

import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.SessionDescription

/**
 * This class is responsible for creating and tearing down ADC-specific WebRTC connections.
 */
class ADCWebRTCStream(
    adcWebRTCParameters: ADCWebRTCStreamParameters,
    peerConnectionClient: ADCPeerConnectionClient?,
    private var signalingServerClient: SignalingServerClient?,
    private val handler: Handler,
) : WebRTCStream(adcWebRTCParameters.webRTCStreamParameters, peerConnectionClient),
    ADCWebRTCStreamSource, SignalingServerClientListener, ADCPeerConnectionListener {

    companion object {
        const val DEBUG_TAG = "[WebRTC]"
        private const val PRELOAD_DEBUG_LABEL = "PRE"
        /**
         * 15 * 60 * 1000 = 900000 ms, the longest a relayed connection may stay up before it is
         * disconnected.
         */
        private const val TURN_TIMEOUT_MS = 15 * 60 * 1000L // 15 minutes in milliseconds
    }

    /**
     * Set when ICE succeeds and never cleared; streamDidFailToConnect reads it to decide whether
     * to send a STREAMING_FAILED report.
     */
    private var peerConnectionSucceeded = false
    /**
     * Media handed in by handoffMedia; when signaling has already started, play() reports
     * streaming at once with it instead of waiting.
     */
    private var mediaStream: MediaStream? = null

    // Set when the signaling server warns that upstream two-way audio may not be available
    private var receivedAudioAvailabilityWarning = false

    /**
     * Posted only when a relayed connection is detected, and removed in stop().
     */
    private val timeoutRunnable: Runnable = Runnable {
        // Disconnect after being connected over relay for too long
        streamDidDisconnect()
    }

    private val streamAudioManager = WebRTCStreamAudioManager(parameters.context, this)
    /**
     * Posted by playBack after a delay and removed by record(), so a pending re-enable cannot turn
     * the speaker back on while recording.
     */
    private val setSpeakerEnabledRunnable = Runnable {
        setSpeakerEnabled(true)
    }

    /**
     * Held in an AtomicReference so setResolutionOverride can replace the whole value that
     * streamDidStartStreaming reads.
     */
    private val resolutionParameters: AtomicReference<WebRTCResolutionParameters> =
        AtomicReference(adcWebRTCParameters.resolutionParameters)

    val adcPeerConnectionClient: ADCPeerConnectionClient? = peerConnectionClient

    /**
     * True only for IN_PROGRESS or COMPLETE; a null client gives a null status, so the result is
     * false.
     */
    private fun signalingHasStarted(): Boolean {
        val preloadStatus = signalingServerClient?.getPreloadingStatus()
        return preloadStatus == PreloadingState.IN_PROGRESS || preloadStatus == PreloadingState.COMPLETE
    }

    /**
     * Relay is checked first, so it wins if both flags are true; a null client gives NONE.
     */
    override val connectionType: WebRTCStreamConnectionType
        get() = when {
            adcPeerConnectionClient?.isUsingRelayedConnection == true -> WebRTCStreamConnectionType.RELAY
            adcPeerConnectionClient?.isUsingDirectConnection == true -> WebRTCStreamConnectionType.DIRECT
            else -> WebRTCStreamConnectionType.NONE
        }

    /**
     * For example, strategy code 2 gives "PRE2 " followed by the endpoint; with no client the code
     * part falls back to 0.
     */
    override val debugLabel: String
        get() {
            val preload = signalingServerClient?.getPreloadingStrategy()
            return "${PRELOAD_DEBUG_LABEL}${preload?.code ?: 0} " +
                    "${IceCandidatePair.toStreamEndpointEnum(adcPeerConnectionClient?.getICECandidatePair())}"
        }

    override val streamPreloadStrategy: WebRTCPreloadingSupport
        get() = signalingServerClient?.getPreloadingStrategy() ?: WebRTCPreloadingSupport.NO_PRELOADING

    override fun getStreamType(): StreamEndpointEnum =
        IceCandidatePair.toStreamEndpointEnum(adcPeerConnectionClient?.getICECandidatePair())

    /**
     * Accepts an audio warning received before this stream was listening; isUpstreamAudioAvailable
     * then reflects it.
     */
    internal fun handOffAudioWarning(receivedAudioWarning: Boolean) {
        receivedAudioAvailabilityWarning = receivedAudioWarning
    }

    /**
     * Stores media given to this object so play() can report streaming without waiting for new
     * media.
     */
    internal fun handoffMedia(mediaStream: MediaStream?, remoteAudio: AudioTrack?) {
        this.mediaStream = mediaStream
        this.remoteAudio = remoteAudio
    }

    internal fun handoffTimingEventCollector(eventCollector: WebRTCTimingEventCollector) {
        timingEventCollector = eventCollector
    }

    /**
     * Becomes false once a warning arrives, either through handOffAudioWarning or through
     * onWarningReceived.
     */
    override val isUpstreamAudioAvailable: Boolean
        get() = !receivedAudioAvailabilityWarning

    override fun onIceCandidateGenerated(iceCandidate: IceCandidate) {
        signalingServerClient?.sendIceCandidate(iceCandidate)
    }

    override fun onPeerConnectionCandidateTypesSaved() {
        // Only relayed connections get the time limit; direct connections run with no timeout.
        if (adcPeerConnectionClient?.isUsingRelayedConnection == true) {
            handler.postDelayed(timeoutRunnable, TURN_TIMEOUT_MS)
        }
    }

    override fun onPeerConnectionFailed() {
        AlarmVideoLogger.pd("$DEBUG_TAG ADCWebRTCStream - ICE connection failed for $identifier")
        // Reports the failure to the signaling server before the base class handles it.
        signalingServerClient?.sendReportMessage(ReportMessageEnum.ICE_CONNECTION_FAILED)
        super.onPeerConnectionFailed()
    }

    override fun onPeerConnectionSucceeded() {
        // Records the success so a later stream failure also sends STREAMING_FAILED.
        peerConnectionSucceeded = true
        AlarmVideoLogger.pd("$DEBUG_TAG ADCWebRTCStream - ICE connection succeeded for $identifier")
        signalingServerClient?.sendReportMessage(ReportMessageEnum.ICE_CONNECTION_SUCCEEDED)
        adcPeerConnectionClient?.onPeerConnectionSucceeded()
    }

    override fun onPeerConnectionTypesAvailable() {
        AlarmVideoLogger.pd("$DEBUG_TAG ADCWebRTCStream - Peer connection types available for $identifier")
        parameters.webRTCStreamListener.onWebRTCConnectionTypeAvailable(streamType)
    }

    override fun onRemoteIceCandidateReceived(iceCandidate: IceCandidate) {
        peerConnectionClient?.addIceCandidate(iceCandidate)
    }

    override fun onSDPAnswerCreated(answer: SessionDescription) {
        signalingServerClient?.sendSdpAnswer(answer)
    }

    override fun onSDPOfferReceived(offer: SessionDescription) {
        adcPeerConnectionClient?.onSDPOfferReceived(offer)
    }

    override fun onSignalingEvent(event: WebRTCStreamTimingEvent, metaData: Map<String, String>) {
        timingEventCollector.logTimingEvent(event, metaData)
    }

    override fun onSignalingFailed(reason: PreloadingFailureReason) {
        AlarmVideoLogger.pe(
            "$DEBUG_TAG ADCWebRTCStream - Signaling " +
                    "failed for $identifier for reason ${reason.value}"
        )
        // Signaling failure is handled as a connect failure, which sends STREAMING_FAILED only if
        // ICE had already succeeded.
        streamDidFailToConnect()
    }

    override fun onSignalingServerSessionStarted(sessionStartInfo: SessionStartInfo) {
        // The session's ICE servers are applied before the peer connection is created; nothing
        // happens if there is no peer client.
        peerConnectionClient?.let {
            it.setIceServers(sessionStartInfo.webRTCIceServers)
            it.createPeerConnection(
                parameters.context, parameters.eglBase,
                supportsUpstreamAudio()
            )
            peerConnectionClient?.setAudioRecording(true)
        }
    }

    override fun onWarningReceived(warning: String) {
        // Only this exact text sets the flag; any other warning is ignored, and nothing here
        // clears the flag.
        if (warning == "Two way audio may not be available") {
            AlarmVideoLogger.pd("$DEBUG_TAG ADCWebRTCStream - Audio in use and may not be available for $identifier")
            receivedAudioAvailabilityWarning = true
        }
    }

    override fun play() {
        AlarmVideoLogger.pd("$DEBUG_TAG Play pressed for ${parameters.identifier}")
        startLoadingTimer()
        parameters.streamListener.onStreamStartLoad(this)
        // Both listeners are registered before signaling starts or resumes, so callbacks reach
        // this object.
        peerConnectionClient?.setPeerConnectionListener(this)
        peerConnectionClient?.setAudioRecording(true)
        signalingServerClient?.setSignalingServerClientListener(this)
        // Preloaded signaling is resumed rather than restarted, and media that is already present
        // is reported right away.
        if (signalingHasStarted()) {
            signalingServerClient?.resumeSignaling()
            if (mediaStream != null) {
                streamDidStartStreaming(mediaStream!!)
            }
        } else {
            signalingServerClient?.startSignaling()
        }
    }

    /**
     * Half-duplex switch to listening: the microphone goes off at once and the speaker comes back
     * after halfDuplexReenableAudioDelayMs.
     */
    override fun playBack() {
        setMicrophoneEnabled(false)
        handler.postDelayed(setSpeakerEnabledRunnable, parameters.audioParameters.halfDuplexReenableAudioDelayMs)
    }

    /**
     * Half-duplex switch to talking: cancels any pending speaker re-enable, then mutes the
     * speaker.
     */
    override fun record() {
        setMicrophoneEnabled(true)
        handler.removeCallbacks(setSpeakerEnabledRunnable)
        setSpeakerEnabled(false)
    }

    override fun setMicrophoneEnabled(enabled: Boolean) {
        // The signaling command receives the inverted flag, so disabling the microphone sends
        // true.
        signalingServerClient?.sendAudioCommand(!enabled)
        super.setMicrophoneEnabled(enabled)
    }

    override fun setResolutionOverride(streamId: Int, resolutionOverride: String) {
        val newResolutionParameters = WebRTCResolutionParameters(
            streamId,
            resolutionOverride
        )
        // The new value is only sent to the server at the next streamDidStartStreaming.
        resolutionParameters.set(newResolutionParameters)
    }

    override fun stop() {
        super.stop()
        streamAudioManager.clear()
        // Cancels the relay timeout so it cannot disconnect a stream that is already stopped.
        handler.removeCallbacks(timeoutRunnable)
        signalingServerClient?.closeConnection()
        // From here on, every signaling call in this class goes through a null reference and does
        // nothing.
        signalingServerClient = null
    }

    override fun streamDidFailToConnect() {
        // No STREAMING_FAILED is sent for failures before ICE succeeds; an ICE failure sends its
        // own report in onPeerConnectionFailed.
        if (peerConnectionSucceeded) {
            signalingServerClient?.sendReportMessage(ReportMessageEnum.STREAMING_FAILED)
        }
        super.streamDidFailToConnect()
    }

    override fun streamDidStartStreaming(mediaStream: MediaStream) {
        super.streamDidStartStreaming(mediaStream)
        // The resolution is read after the base handling: first the change-stream request, then
        // the first-frame report, then device audio setup.
        val resolutionParameters = resolutionParameters.get()

        signalingServerClient?.sendChangeStreamMessage(
            resolutionParameters.streamId,
            resolutionParameters.resolution
        )
        signalingServerClient?.sendReportMessage(ReportMessageEnum.FIRST_FRAME_RECEIVED)

        AlarmVideoLogger.pd("$DEBUG_TAG Initializing device audio for ${parameters.identifier}")
        streamAudioManager.initAudio()
        AlarmVideoLogger.pd("$DEBUG_TAG Finished initializing device audio for ${parameters.identifier}")
    }
}
