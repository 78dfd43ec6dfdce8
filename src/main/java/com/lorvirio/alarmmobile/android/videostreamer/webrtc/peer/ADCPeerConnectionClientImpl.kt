/*
 * Answers a remote SDP offer on the peer connection thread and records how the connection was
 * routed. An offer that arrives while there is no open PeerConnection is held in
 * pendingRemoteOffer and applied once onPeerConnectionCreated runs. Applying an offer sets the
 * remote description, calls addQueuedIceCandidates and creates an answer, which is set locally and
 * handed to the ADC listener. Once ICE connects, a stats report is walked from the video transport
 * to the selected candidate pair and then to each candidate's type. Those two saved types drive
 * the direct/relayed queries and the candidate pair.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.os.Handler

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SignalingPreloadingState

import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class ADCPeerConnectionClientImpl(identifier: Identifier<*>,
                                  mainThreadHandler: Handler,
                                  private val threadExecutor: ThreadExecutor = PeerConnectionThreadExecutor(identifier)
) : BasePeerConnectionClientImpl(identifier, mainThreadHandler, threadExecutor), ADCPeerConnectionClient {
    companion object {
        const val DEBUG_TAG = "[WebRTC]"

        // RTC Stats keys
        private const val RTC_TRANSPORT_VIDEO_ID = "Tvideo01"
        /**
         * Member keys in the stats report, read in this order: the transport's selected pair id,
         * that pair's local and remote candidate ids, then each candidate's type.
         */
        private const val SELECTED_CANDIDATE_PAIR_ID = "selectedCandidatePairId"
        private const val LOCAL_CANDIDATE_ID = "localCandidateId"
        private const val REMOTE_CANDIDATE_ID = "remoteCandidateId"
        private const val CANDIDATE_TYPE = "candidateType"
    }

    /**
     * Only set through setPreloadingListener, and only told when ICE connects.
     */
    private var preloadingListener: PeerConnectionPreloadingListener? = null

    /**
     * Both stay NONE until the stats callback after ICE connection overwrites them, so every
     * connection query before then sees NONE.
     */
    private var localCandidateType = IceCandidateType.NONE
    private var remoteCandidateType = IceCandidateType.NONE

    /**
     * Holds an offer that arrived when peerConnection was null or closed; it is read and written
     * only inside runOnPeerConnectionThread blocks.
     */
    private var pendingRemoteOffer: SessionDescription? = null

    /**
     * CREATING_SDP_ANSWER is emitted at once on the caller's thread, but the answer is only
     * created later on the peer connection thread, and not at all if shutting down, closed or
     * peerConnection is null; in those cases no answer reaches the listener.
     */
    private fun createSdpAnswer() {
        listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.CREATING_SDP_ANSWER)
        runOnPeerConnectionThread {
            if (!shuttingDown && !peerConnectionClosed.get()) {
                peerConnection?.let { pc ->
                    pc.createAnswer(object : CustomSDPObserver() {
                        override fun onCreateFailure(message: String) {
                            super.onCreateFailure(message)
                            AlarmVideoLogger.pd("$DEBUG_TAG Failed to create SDP answer for $identifier: $message")
                        }

                        override fun onCreateSuccess(sdp: SessionDescription) {
                            listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.SDP_ANSWER_CREATED)
                            super.onCreateSuccess(sdp)
                            val description = sdp.description
                            AlarmVideoLogger.pd("$DEBUG_TAG Successfully created answer SDP for $identifier: $description")

                            // Set local description
                            listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.SETTING_LOCAL_DESCRIPTION)
                            // setLocalDescription reports through its own observer, so
                            // LOCAL_DESCRIPTION_SET and onSDPAnswerCreated follow the request
                            // without waiting for its completion.
                            pc.setLocalDescription(CustomSDPObserver(), sdp)
                            listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.LOCAL_DESCRIPTION_SET)

                            (listener as? ADCPeerConnectionListener)?.onSDPAnswerCreated(sdp)
                        }
                    }, sdpConstraints)
                }
            }
        }
    }

    /**
     * Sets the remote SDP offer and attempts to create an SDP answer.
     */
    private fun setRemoteOfferInternal(offer: SessionDescription) {
        // Does nothing when peerConnection is null. Queued candidates are added only after the
        // remote description succeeds, because WebRTC rejects candidates before a remote
        // description exists; the answer is created after that. A failure is only logged, and no
        // answer follows.
        peerConnection?.setRemoteDescription(object : CustomSDPObserver() {
            override fun onSetFailure(error: String) {
                AlarmVideoLogger.pd("$DEBUG_TAG Failed to set remote SDP for $identifier: $error")
            }

            override fun onSetSuccess() {
                AlarmVideoLogger.pd("$DEBUG_TAG Remote SDP set for $identifier")
                addQueuedIceCandidates()
                createSdpAnswer()
            }
        }, offer)
    }

    /**
     * Built from the types saved after ICE connected, so before then both inputs are NONE.
     */
    override fun getICECandidatePair(): IceCandidatePair? {
        return IceCandidatePair.fromValues(localCandidateType, remoteCandidateType)
    }

    /**
     * Example: local RELAY with any remote type gives false, since relayed is true. Two non-RELAY
     * types give true, and NONE on either side gives false.
     */
    override val isUsingDirectConnection: Boolean get() =
        !isUsingRelayedConnection
            && localCandidateType != IceCandidateType.NONE
            && remoteCandidateType != IceCandidateType.NONE

    override val isUsingRelayedConnection: Boolean get() =
        localCandidateType == IceCandidateType.RELAY
            || remoteCandidateType == IceCandidateType.RELAY

    /**
     * The base handling runs first. The pending-offer check then runs on the peer connection
     * thread, where onSDPOfferReceived stores the offer.
     */
    override fun onPeerConnectionCreated(peerConnection: PeerConnection?) {
        super.onPeerConnectionCreated(peerConnection)

        runOnPeerConnectionThread {
            if (!shuttingDown && !peerConnectionClosed.get() && this.peerConnection != null) {
                // If there is a remote SDP offer saved, set the remote SDP offer now that the PeerConnection exists
                pendingRemoteOffer?.also { offer ->
                    AlarmVideoLogger.pd("$DEBUG_TAG Remote offer received before peer connection was created, setting remote description now")
                    setRemoteOfferInternal(offer)
                    // Cleared after use so a later call does not apply the same offer twice.
                    pendingRemoteOffer = null
                }
            }
        }
    }

    /**
     * The state events fire at once, while the candidate types and the two listener calls come
     * only later, inside the asynchronous stats callback.
     */
    override fun onPeerConnectionSucceeded() {
        // Save active ICE candidate pair
        preloadingListener?.onPeerConnectionState(SignalingPreloadingState.ICE_CONNECTION_ESTABLISHED)
        listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.ICE_CONNECTION_ESTABLISHED)
        // Get the ICE candidate type stats
        peerConnection?.getStats { report ->

            // Video transport stats
            val videoTransportStats = report.statsMap[RTC_TRANSPORT_VIDEO_ID]
            // Selected local and remote candidate ids
            val selectedCandidatePairId = videoTransportStats?.members?.get(SELECTED_CANDIDATE_PAIR_ID) as String?
            val selectedCandidatePairStats = report.statsMap[selectedCandidatePairId]
            // Any missing transport, pair or member along this chain leaves the id null, and the
            // candidate type handed to fromValue ends up null.
            val localCandidateStatsId = selectedCandidatePairStats?.members?.get(LOCAL_CANDIDATE_ID) as String?
            val remoteCandidateStatsId = selectedCandidatePairStats?.members?.get(REMOTE_CANDIDATE_ID) as String?

            // Local and remote candidate type stats
            val localCandidateStats = report.statsMap[localCandidateStatsId]
            val remoteCandidateStats = report.statsMap[remoteCandidateStatsId]
            localCandidateType = IceCandidateType.fromValue(
                localCandidateStats?.members?.get(CANDIDATE_TYPE) as String?
            )
            remoteCandidateType = IceCandidateType.fromValue(
                remoteCandidateStats?.members?.get(CANDIDATE_TYPE) as String?
            )

            // The listener calls come after both types are saved, so a listener reading
            // isUsingRelayedConnection or getICECandidatePair here sees the new values.
            AlarmVideoLogger.pd("$DEBUG_TAG local candidate type: $localCandidateType, " +
                "remote candidate type: $remoteCandidateType")
            (listener as? ADCPeerConnectionListener)?.onPeerConnectionCandidateTypesSaved()
            (listener as? ADCPeerConnectionListener)?.onPeerConnectionTypesAvailable()
        }
    }

    /**
     * The event is emitted on the caller's thread. The choice to apply or hold the offer is made
     * on the peer connection thread. Unlike createSdpAnswer, this check does not look at
     * shuttingDown.
     */
    override fun onSDPOfferReceived(offer: SessionDescription) {
        listener?.onPeerConnectionEvent(WebRTCStreamTimingEvent.SETTING_REMOTE_DESCRIPTION)
        runOnPeerConnectionThread {
            if (peerConnection != null && !peerConnectionClosed.get()) {
                AlarmVideoLogger.pd("$DEBUG_TAG Setting remote offer for $identifier")
                setRemoteOfferInternal(offer)
            } else {
                AlarmVideoLogger.pd("$DEBUG_TAG SDP offer received before peer connection ready for $identifier, saving SDP offer")
                pendingRemoteOffer = offer
            }
        }
    }

    /**
     * Any other listener type is ignored and the previous listener stays in place;
     * createPeerConnectionObserver relies on this for its unchecked cast.
     */
    override fun setPeerConnectionListener(peerConnectionListener: PeerConnectionListener) {
        if (peerConnectionListener !is ADCPeerConnectionListener) {
            return
        }

        super.setPeerConnectionListener(peerConnectionListener)
    }

    override fun setPreloadingListener(preloadingListener: PeerConnectionPreloadingListener) {
        this.preloadingListener = preloadingListener
    }

    /**
     * Returns null when no listener has been accepted yet, so the observer depends on
     * setPeerConnectionListener being called first.
     */
    override fun createPeerConnectionObserver(): ADCPeerConnectionObserver? {
        return listener?.let { listener ->
            ADCPeerConnectionObserver(
                listener as ADCPeerConnectionListener, // setPeerConnectionListener only accepts ADCPeerConnectionListener
                identifier,
                mainThreadHandler
            )
        }
    }
}
