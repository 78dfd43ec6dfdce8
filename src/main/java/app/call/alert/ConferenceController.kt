/*
 * Declares the contract a voice conference screen uses to start and end a call, react to call and
 * invite events, and change participants. Participants, alerts, call events, status text and
 * elapsed time are exposed as mutable flows that callers collect.
 */
package app.call.alert

import ambient.voice.flow.CallAlert
import ambient.voice.flow.ConferenceParticipant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface ConferenceController : InCallAlertListener {
    val participantsFlow: MutableStateFlow<List<ConferenceParticipant>>

    val alertFlow: MutableSharedFlow<Pair<CallAlert, String>>

    val callStateFlow: MutableStateFlow<VoiceConferenceManager.CallEvent>

    val elapsedTimeFlow: MutableStateFlow<Long>

    val conferenceName: String

    val alertParticipantIds: MutableList<String>

    val callStatusFlow: MutableStateFlow<String>

    fun startCall(conferenceName: String)

    fun cancelRequests()

    fun getParticipantName(participantId: String): String

    fun onCallAccepted(newIncomingCallAlreadyAccepted: Boolean)

    fun retryRinging()

    fun setBridgingEnabled(bridgingEnabled: Boolean)

    fun onCallNotFound()

    fun onTwilioConnectFailure()

    fun onInitialInviteReceived()

    fun markParticipantRemoving(participantId: String)

    fun onNewIncomingCall()

    fun onInviteCanceled()

    /**
     * Has an empty default body, so implementers that need no reaction on connect can leave it
     * out.
     */
    fun onCallConnected() {}
}
