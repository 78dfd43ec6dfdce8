/*
 * Drives one WebRTC viewer's exchange with a signaling server over a socket: each incoming text
 * frame becomes a session, SDP, ICE, warning or failure callback on the client listener, and
 * session requests, answers, candidates and commands go back out. startSignaling records the
 * preloading strategy and opens the socket. The opened callback sends a hello, and the server's
 * HELLO triggers the strategy's session request. SESSION_STARTED stores the session and publisher
 * ids, and the SDP offer stores the local peer id; those ids address later frames. resumeSignaling
 * and setPreloadingStatus share atomic preloading state and together decide when load_media is
 * sent.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.PreloadingState
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.ReportMessageEnum
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SignalingPreloadingState
import org.json.JSONException
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.util.concurrent.atomic.AtomicReference

class SignalingServerClientImpl(
    private val identifier: Identifier<*>,
    private val socketWrapper: SocketWrapper,
    private val messageHandler: MessageHandler,
    private val signalingServerParams: SignalingServerParameters
) : SignalingServerClient, SignalingServerSocketListener {

    /**
     * The public lower-case values are JSON keys tested by messageHandler.containsKey in
     * onMessage; the private upper-case values are text prefixes matched at the start of incoming
     * frames or written before an outgoing payload.
     */
    companion object {
        const val ERROR = "error"
        const val ICE = "ice"
        const val TWA_AUDIO_AVAILABILITY_WARNING = "Two way audio may not be available"
        const val INFO = "info"
        const val WARNING = "warning"
        const val SDP = "sdp"
        const val EMPTY = ""
        private const val SESSION_STARTED = "SESSION_STARTED"
        private const val PRELOAD_SESSION_TO_SDP = "PRELOAD_SESSIONTOSDP"
        private const val PRELOAD_SESSION_TO_ICE = "PRELOAD_SESSIONTOICE"
        private const val START_SESSION = "START_SESSION"
        private const val KEEP_ALIVE_OK = "keepalive-ok"
        private const val ADC_CMD = "ADC_CMD"
        private const val HELLO = "HELLO"

        private const val MUTE_AUDIO = "mute_audio"
        private const val UNMUTE_AUDIO = "unmute_audio"
        private const val CHANGE_STREAM = "CHANGE_STREAM"
        private const val LOAD_MEDIA = "load_media"
        /**
         * Sent inside the hello frame as soon as the socket opens.
         */
        private const val PROTOCOL_VERSION = "2.0.1"

        const val DEBUG_TAG = "[WebRTC Signaling]"

        /**
         * Metadata keys attached to the SESSION_STARTED timing event.
         */
        const val WEBRTC_SESSION_ID_KEY = "webRTCSessionId"
        const val WEBRTC_GLOBAL_ID_KEY = "webRTCGlobalId"

        private const val REPORT = "REPORT"
    }

    /**
     * lateinit, so setSignalingServerClientListener must run before startSignaling or any socket
     * callback; reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignalingServerClientListener
    /**
     * Optional; when null, the preloading progress notifications are skipped.
     */
    private var preloadingListener: SignalingServerClientPreloadingListener? = null

    /**
     * Set when resumeSignaling runs without a stored failure; from then on
     * setPreloadingStatus(COMPLETE) re-enters resumeSignaling so load_media can go out.
     */
    private var signalingHasResumed = false

    private var sessionId = EMPTY

    /**
     * Filled from the SESSION_STARTED frame and used as the recipient of every answer, candidate
     * and command; stays empty until that frame parses.
     */
    private var publisherPeerId = EMPTY

    /**
     * Taken from the SDP offer's receiverName and sent as the local side of audio, change-stream
     * and media commands.
     */
    private var localPeerId = EMPTY

    /**
     * Set in startSignaling; chooses the session request that answers HELLO and whether
     * resumeSignaling may send load_media.
     */
    private var currentPreloadingSupport =
        WebRTCPreloadingSupport.NO_PRELOADING

    private val preloadingState = AtomicReference(PreloadingState.NOT_STARTED)

    /**
     * Only recorded here; resumeSignaling hands it to the listener when the state is FAILED.
     */
    private val preloadingFailureReason =
        AtomicReference(PreloadingFailureReason.NONE)

    /**
     * Registering in the constructor routes every socket callback here, so the client listener
     * must be set before the socket opens.
     */
    init {
        socketWrapper.setSocketListener(this)
    }

    private fun onSignalingEvent(event: WebRTCStreamTimingEvent, metaData: Map<String, String> = mapOf()) {
        listener.onSignalingEvent(event, metaData)
    }

    private fun processErrorMessage(message: String) {
        AlarmVideoLogger.pd("$DEBUG_TAG Received Error message for $identifier: $message")
        listener.onSignalingFailed(PreloadingFailureReason.ERROR_MESSAGE_RECEIVED)
    }

    /**
     * An unparsable frame reports FAILED_TO_PROCESS_ICE_CANDIDATE; a parsed one reaches the
     * listener only when its nested ice and webRTCIceCandidate are both non-null.
     */
    private fun processIceCandidateMessage(message: String) {
        onSignalingEvent(WebRTCStreamTimingEvent.REMOTE_ICE_CANDIDATE_RECEIVED)

        val candidate = messageHandler.parseIceCandidateMessage(message)

        if (candidate == null) {
            AlarmVideoLogger.pd(
                "$DEBUG_TAG Failed to process ICE candidate message for $identifier"
            )
            listener.onSignalingFailed(PreloadingFailureReason.FAILED_TO_PROCESS_ICE_CANDIDATE)
        }

        candidate?.ice?.webRTCIceCandidate?.let {
            listener.onRemoteIceCandidateReceived(it)
        }
    }

    private fun processInfoMessage(message: String) {
        messageHandler.parseInfoMessage(message)?.let {
            AlarmVideoLogger.pd("$DEBUG_TAG Received Info message for $identifier: ${it.info}")
        }
    }

    /**
     * On a parse failure this reports FAILED_TO_PROCESS_SDP_OFFER. Otherwise it stores
     * receiverName as localPeerId, calls manipulateProfileLevelId on the offer, and then gives the
     * listener the session description, so localPeerId is already set when the listener replies.
     */
    private fun processSdpMessage(message: String) {
        AlarmVideoLogger.pd("$DEBUG_TAG Received SDP offer for $identifier, message=$message")
        onSignalingEvent(WebRTCStreamTimingEvent.SDP_OFFER_RECEIVED)
        val sdpMessage = messageHandler.parseSdpOffer(message)

        if (sdpMessage == null) {
            AlarmVideoLogger.pd("$DEBUG_TAG Failed to process SDP offer for $identifier")
            listener.onSignalingFailed(PreloadingFailureReason.FAILED_TO_PROCESS_SDP_OFFER)
        }

        sdpMessage?.receiverName?.let {
            localPeerId = it
        }

        sdpMessage?.sdp?.manipulateProfileLevelId("42e01f")

        sdpMessage?.sdp?.webRTCSessionDescription?.let {
            listener.onSDPOfferReceived(it)
        }
    }

    private fun processSessionStartedMessage(message: String) {
        AlarmVideoLogger.pd("$DEBUG_TAG Received session started message for $identifier, message=$message")
        val sessionStartInfo = messageHandler.parseSessionStartedMessage(message)

        if (sessionStartInfo == null) {
            AlarmVideoLogger.pd(
                "$DEBUG_TAG Failed to process session start message for $identifier"
            )
            listener.onSignalingFailed(PreloadingFailureReason.FAILED_TO_PROCESS_SESSION_STARTED)
        }

        // The ids are stored before the listener is notified, so a listener that answers at once
        // can already address the publisher.
        sessionStartInfo?.let {
            sessionId = it.sessionId
            publisherPeerId = it.publisherPeerId
            listener.onSignalingServerSessionStarted(it)
        }

        // Emitted even when parsing failed, in which case it carries whatever ids were stored
        // earlier.
        onSignalingEvent(
            WebRTCStreamTimingEvent.SESSION_STARTED,
            mapOf(
                WEBRTC_SESSION_ID_KEY to sessionId,
                WEBRTC_GLOBAL_ID_KEY to publisherPeerId
            )
        )
    }

    private fun processWarningMessage(message: String) {
        messageHandler.parseWarningMessage(message)?.let {
            listener.onWarningReceived(it.warning)
            AlarmVideoLogger.pd("$DEBUG_TAG Received Warning message for $identifier: $message")
        }
    }

    /**
     * The preloading listener hears SOCKET_CONNECTION_CLOSED right after the close is requested,
     * not from a socket callback.
     */
    override fun closeConnection() {
        AlarmVideoLogger.pd("$DEBUG_TAG Closing socket connection for $identifier")
        socketWrapper.closeConnection()
        preloadingListener?.onSignalingServerClientState(SignalingPreloadingState.SOCKET_CONNECTION_CLOSED)
    }

    override fun getPreloadingStatus(): PreloadingState {
        return preloadingState.get()
    }

    override fun getPreloadingStrategy(): WebRTCPreloadingSupport {
        return currentPreloadingSupport
    }

    /**
     * Shares the monitor with resumeSignaling, and the nested call re-enters it. Example: a resume
     * during IN_PROGRESS sends nothing; when COMPLETE later arrives here, load_media goes out.
     */
    @Synchronized
    override fun setPreloadingStatus(state: PreloadingState) {
        preloadingState.set(state)
        if (signalingHasResumed && state == PreloadingState.COMPLETE) {
            resumeSignaling()
        }
    }

    /**
     * Prefix tests run first, then key tests in the order shown, and the first match wins: a frame
     * holding both sdp and ice keys is handled as SDP. A frame matching no branch reports
     * RECEIVED_UNKNOWN_MESSAGE_TYPE.
     */
    @Throws(JSONException::class)
    override fun onMessage(message: String) {
        // This only logs. The message is not passed to the dispatch below.
        if (message.startsWith(KEEP_ALIVE_OK)) {
            AlarmVideoLogger.pd("$DEBUG_TAG Received KEEP ALIVE message for $identifier")
            return
        }
        when {
            // The server's HELLO is answered with the session request for the strategy stored by
            // startSignaling.
            message.startsWith(HELLO) -> {
                onSignalingEvent(WebRTCStreamTimingEvent.STARTING_SESSION)
                sendSessionStartedMessage(currentPreloadingSupport)
            }

            message.startsWith(SESSION_STARTED) -> {
                processSessionStartedMessage(message)
            }

            messageHandler.containsKey(message, SDP) -> {
                processSdpMessage(message)
            }

            messageHandler.containsKey(message, ICE) -> {
                processIceCandidateMessage(message)
            }

            messageHandler.containsKey(message, WARNING) -> {
                processWarningMessage(message)
            }

            messageHandler.containsKey(message, INFO) -> {
                processInfoMessage(message)
            }

            messageHandler.containsKey(message, ERROR) -> {
                processErrorMessage(message)
            }

            else -> {
                listener.onSignalingFailed(PreloadingFailureReason.RECEIVED_UNKNOWN_MESSAGE_TYPE)
            }
        }
    }

    override fun onSocketConnectionFailed(error: Exception) {
        AlarmVideoLogger.pd(
            "$DEBUG_TAG Socket connection failed for $identifier, error=${error.message}"
        )
        listener.onSignalingFailed(PreloadingFailureReason.SOCKET_CONNECTION_FAILED)
    }

    /**
     * Starts the handshake by sending the client hello; the server's HELLO reply is handled in
     * onMessage.
     */
    override fun onSocketConnectionOpened() {
        AlarmVideoLogger.pd("$DEBUG_TAG Opening socket connection for $identifier")
        onSignalingEvent(WebRTCStreamTimingEvent.SOCKET_OPENED)
        val helloMessage = messageHandler.createHelloMessage(PROTOCOL_VERSION)
        socketWrapper.send(helloMessage)
        preloadingListener?.onSignalingServerClientState(SignalingPreloadingState.HELLO_SENT)
    }

    /**
     * A FAILED state reports the saved failure reason and leaves signalingHasResumed unset. For
     * either preloading strategy, load_media goes out here only when the state is COMPLETE;
     * otherwise setPreloadingStatus sends it later. With NO_PRELOADING, nothing is sent from here.
     */
    @Synchronized
    override fun resumeSignaling() {
        AlarmVideoLogger.pd("$DEBUG_TAG Resuming signaling for $identifier")
        if (preloadingState.get() == PreloadingState.FAILED) {
            listener.onSignalingFailed(preloadingFailureReason.get())
        } else {
            signalingHasResumed = true
            when (currentPreloadingSupport) {
                WebRTCPreloadingSupport.PRELOAD_TO_SDP -> {
                    if (preloadingState.get() == PreloadingState.COMPLETE) {
                        sendMediaCommand()
                    }
                }
                WebRTCPreloadingSupport.PRELOAD_TO_ICE -> {
                    if (preloadingState.get() == PreloadingState.COMPLETE) {
                        sendMediaCommand()
                    }
                }
                else -> {
                    AlarmVideoLogger.pd(
                        "$DEBUG_TAG Preloading has not completed for $identifier, waiting for" +
                            " further messages before resuming."
                    )
                }
            }
        }
    }

    /**
     * Example: mute = true sends "ADC_CMD " followed by a mute_audio command addressed to
     * publisherPeerId from localPeerId.
     */
    override fun sendAudioCommand(mute: Boolean) {
        val audioCommand = messageHandler.createCommandMessage(
            publisherPeerId,
            if (mute) MUTE_AUDIO else UNMUTE_AUDIO,
            localPeerId
        )
        AlarmVideoLogger.pd("$DEBUG_TAG Sending ADC_CMD audio command for $identifier: $audioCommand")
        socketWrapper.send("$ADC_CMD $audioCommand")
    }

    /**
     * Uses the same addressing as the audio command, with the CHANGE_STREAM prefix.
     */
    override fun sendChangeStreamMessage(streamId: Int, resolution: String) {
        val changeStreamCommand = messageHandler.createChangeStreamMessage(
            publisherPeerId,
            streamId,
            resolution,
            localPeerId
        )
        AlarmVideoLogger.pd(
            "$DEBUG_TAG Sending CHANGE_STREAM message for $identifier: $changeStreamCommand"
        )
        socketWrapper.send("$CHANGE_STREAM $changeStreamCommand")
    }

    override fun sendIceCandidate(iceCandidate: IceCandidate) {
        onSignalingEvent(WebRTCStreamTimingEvent.SENDING_LOCAL_ICE_CANDIDATE)
        // Reports MISSING_PUBLISHER_PEER_ID when no session has set the publisher id; the send
        // below still runs in that case.
        if (publisherPeerId.isEmpty()) {
            listener.onSignalingFailed(PreloadingFailureReason.MISSING_PUBLISHER_PEER_ID)
        }

        val iceCandidateMessage = messageHandler.createIceCandidateMessage(
            publisherPeerId,
            iceCandidate
        )

        socketWrapper.send(iceCandidateMessage)
        onSignalingEvent(WebRTCStreamTimingEvent.LOCAL_ICE_CANDIDATE_SENT)
    }

    /**
     * Reached from resumeSignaling once preloading is COMPLETE.
     */
    override fun sendMediaCommand() {
        val loadMediaCommand = messageHandler.createCommandMessage(
            publisherPeerId,
            LOAD_MEDIA,
            localPeerId
        )
        AlarmVideoLogger.pd("$DEBUG_TAG Sending ADC_CMD media command for $identifier: $loadMediaCommand")
        socketWrapper.send("$ADC_CMD $loadMediaCommand")
    }

    /**
     * Report frames carry only the REPORT prefix and the payload, with no peer ids.
     */
    override fun sendReportMessage(message: ReportMessageEnum) {
        val report = messageHandler.createReportMessage(message)
        AlarmVideoLogger.pd("$DEBUG_TAG Sending report message for $identifier: $report")
        socketWrapper.send("$REPORT $report")
    }

    override fun sendSdpAnswer(answer: SessionDescription) {
        onSignalingEvent(WebRTCStreamTimingEvent.SENDING_SDP_ANSWER)
        if (publisherPeerId.isEmpty()) {
            listener.onSignalingFailed(PreloadingFailureReason.MISSING_PUBLISHER_PEER_ID)
        }
        socketWrapper.send(
            messageHandler.createSdpAnswerMessage(
                publisherPeerId,
                answer
            )
        )
        onSignalingEvent(WebRTCStreamTimingEvent.SDP_ANSWER_SENT)
    }

    /**
     * Each branch sends its own prefix followed by the camera auth token. Only PRELOAD_TO_SDP
     * notifies the preloading listener, with PRELOAD_SDP_SENT.
     */
    override fun sendSessionStartedMessage(preloadingStrategy: WebRTCPreloadingSupport) {
        when (preloadingStrategy) {
            WebRTCPreloadingSupport.PRELOAD_TO_SDP -> {
                AlarmVideoLogger.pd("$DEBUG_TAG Sending PRELOAD_SESSIONTOSDP message for $identifier")
                socketWrapper.send("$PRELOAD_SESSION_TO_SDP ${signalingServerParams.cameraAuthToken}")
                preloadingListener?.onSignalingServerClientState(SignalingPreloadingState.PRELOAD_SDP_SENT)
            }

            WebRTCPreloadingSupport.PRELOAD_TO_ICE -> {
                AlarmVideoLogger.pd("$DEBUG_TAG Sending PRELOAD_SESSIONTOICE message for $identifier")
                socketWrapper.send("$PRELOAD_SESSION_TO_ICE ${signalingServerParams.cameraAuthToken}")
            }
            else -> {
                AlarmVideoLogger.pd("$DEBUG_TAG Sending START_SESSION message for $identifier")
                socketWrapper.send("$START_SESSION ${signalingServerParams.cameraAuthToken}")
            }
        }
    }

    @Synchronized
    override fun setPreloadingFailureReason(reason: PreloadingFailureReason) {
        preloadingFailureReason.set(reason)
    }

    override fun setPreloadingListener(preloadingListener: SignalingServerClientPreloadingListener) {
        this.preloadingListener = preloadingListener
    }

    override fun setSignalingServerClientListener(signalingServerClientListener: SignalingServerClientListener) {
        this.listener = signalingServerClientListener
    }

    /**
     * NO_PRELOADING marks preloading COMPLETE at once; any other strategy marks it IN_PROGRESS
     * until setPreloadingStatus changes it. The socket then opens at
     * signalingServerUrl/signalingServerToken, and its opened callback continues the handshake.
     */
    override fun startSignaling(preloadingStrategy: WebRTCPreloadingSupport) {
        AlarmVideoLogger.pd("$DEBUG_TAG Beginning signaling for $identifier with strategy $preloadingStrategy")
        currentPreloadingSupport = preloadingStrategy
        if (preloadingStrategy == WebRTCPreloadingSupport.NO_PRELOADING) {
            preloadingState.set(PreloadingState.COMPLETE)
        }
        if (preloadingStrategy != WebRTCPreloadingSupport.NO_PRELOADING) {
            preloadingState.set(PreloadingState.IN_PROGRESS)
        }
        onSignalingEvent(WebRTCStreamTimingEvent.CREATING_SOCKET)
        onSignalingEvent(WebRTCStreamTimingEvent.OPENING_SOCKET)
        socketWrapper.establishConnection(
            "${signalingServerParams.signalingServerUrl}/${signalingServerParams.signalingServerToken}"
        )
        onSignalingEvent(WebRTCStreamTimingEvent.SOCKET_CREATED)
    }
}
