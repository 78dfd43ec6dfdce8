/*
 * Keeps the participant list, call events, alerts and call timer of one voice conference, and
 * publishes each through a flow. Requests go through a lazily built ConferenceRequestProcessor.
 * Results come back through showResultWithState and request errors through showDialogWithListener,
 * and both turn status strings into ParticipantState values. When the participant list is empty,
 * it is seeded from the application's cached VoiceContactListResult. startCall must run first: it
 * sets conferenceName, creates the coroutine scope that emitAlert and the ticker need, and resets
 * call state. The end and error handlers cancel that scope, and after that emitAlert drops alerts.
 */
package app.call.alert

import android.os.Bundle
import ambient.voice.flow.AppProvidersModule
import ambient.voice.flow.CallAlert
import ambient.voice.flow.ConferenceParticipant
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.welvalor.TeldeZo
import app.models.TeldeZoImageUrl
import app.torvavio.RequestClient
import app.security.WebRequest
import app.voice.ConferenceRequestProcessor
import voice.AddConferenceParticipantRequest
import voice.RemoveConferenceParticipantRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.AmbientVoiceStatusResponse
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.ParticipantStatusResult
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.RemovedParticipantResult
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.TwilioGetAllParticipantsStatusResponse
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.UpdatedParticipantResult
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactListResult
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import voice.push.NoOpRequestListener

// ── Core conference manager ───────────────────────────────────────────────────

class VoiceConferenceManager(
    private val alarmApplication: AlarmAppContract,
    requestProcessor: RequestClient = SessionManager2(),
    private val voiceInjectorUtils: AppProvidersModule = AppProvidersModule(),
) : NoOpRequestListener(), ConferenceController {

    // ── Participant status ─────────────────────────────────────────────────────

    enum class ParticipantState(
        val inCall: Boolean,
    ) {
        /**
         * inCall marks the states counted as active by countActiveParticipants; both IDLE states
         * count as out of the call.
         */
        RINGING(true),
        CONNECTED(true),
        REMOVING(true),
        IDLE(false),
        /**
         * Only setBridgingEnabled produces this state; fromStatus never returns it.
         */
        IDLE_DISABLED(false),
        ;

        companion object {
            /**
             * Maps a raw status string to a state: "426" to RINGING, "connected" or "427" to
             * CONNECTED, "ALARM_VOICE_REMOVING" to REMOVING, and any other string, including
             * "469", "468" or "", to IDLE.
             */
            fun fromStatus(status: String): ParticipantState =
                when (status) {
                    "ALARM_VOICE_REMOVING" -> REMOVING
                    "426" -> RINGING
                    "connected", "427" -> CONNECTED
                    else -> IDLE
                }
        }
    }

    /**
     * Written to callStateFlow to tell collectors how the call ended or failed; NO_EVENT is the
     * reset value set by startCall.
     */
    enum class CallEvent { NO_EVENT, ON_CALL_ENDED_NO_EXCEPTION, ON_CALL_ENDED_WITH_EXCEPTION, GENERIC_INTERNAL_ERROR, CALL_NOT_FOUND, ON_INITIAL_CALL_INVITE_RECEIVED, ON_ACTIVE_CALL_ENDED, ON_TWILIO_CONNECT_FAILURE, CALL_UNABLE_TO_RECONNECT }

    // ── State ──────────────────────────────────────────────────────────────────

    override var conferenceName: String = ""

    /**
     * Holds ids compared against status responses' callSid; entries are removed on a "427", "468"
     * or "469" status for that id.
     */
    override val alertParticipantIds: MutableList<String> = mutableListOf()

    override val callStateFlow: MutableStateFlow<CallEvent> = MutableStateFlow(CallEvent.NO_EVENT)
    override val participantsFlow: MutableStateFlow<List<ConferenceParticipant>> = MutableStateFlow(emptyList())
    /**
     * emitAlert sends through a launched coroutine, so the five extra buffer slots only affect how
     * long that coroutine waits, not the caller.
     */
    override val alertFlow: MutableSharedFlow<Pair<CallAlert, String>> =
        MutableSharedFlow(extraBufferCapacity = 5)

    /**
     * Carries plain status strings such as "CALL_ACCEPTED", "NEW_INCOMING_CALL" and
     * "CALL_INVITE_CANCELED"; "" means no status.
     */
    override val callStatusFlow: MutableStateFlow<String> = MutableStateFlow("")

    // Timer — elapsed call time
    override val elapsedTimeFlow: MutableStateFlow<Long> = MutableStateFlow(0L)

    // ── Request manager (lazy) ────────────────────────────────────────────────

    private val requestManager: ConferenceRequestProcessor
        by lazy {
            // Built on first use with this manager passed as the third argument, so construction
            // does not touch the request processor.
            voiceInjectorUtils.provideProcessingClient(alarmApplication, requestProcessor, this)
        }

    // Status codes that must not override a participant who is already connected
    private val CALL_FAILED_STATUSES: List<String> by lazy { listOf("426", "469", "468") }

    // ── Timer state ───────────────────────────────────────────────────────────

    private var callStartTime = 0L

    // elapsed = provideElapsedRealtime() - callStartTime

    // ── Timer tick counter ────────────────────────────────────────────────────

    private var tickCount = 0

    // ── Coroutine scope for timer and alert-flow emissions ────────────────────

    private var coroutineScope: CoroutineScope? = null

    // ── Reconnection flag ─────────────────────────────────────────────────────

    private var reconnectPending = false

    // ── Contact mapping ───────────────────────────────────────────────────────

    private fun List<VoiceContactResult>.toParticipants(): List<ConferenceParticipant> =
        map {
            // Cached contacts always start IDLE with the default callSid; call status is applied
            // later by applyParticipantStatuses.
            ConferenceParticipant(
                participantId = it.participantId,
                nickName = it.nickname,
                profilePhoto = TeldeZoImageUrl(it.participantImageUrl, TeldeZo.AmbientVoice),
                status = ParticipantState.IDLE,
            )
        }

    // ── Participant status updates ────────────────────────────────────────────

    private fun updateParticipantStatus(
        participantId: String,
        participantsStatus: String,
        callSid: String = "",
    ) {
        // Wraps one status in a list so single updates follow the same CONNECTED guard and
        // publishing rules as bulk updates.
        applyParticipantStatuses(listOf(ParticipantStatusResult(participantId, participantsStatus, callSid)))
    }

    /**
     * Merges status results into a copy of the list and publishes it only if a participant changed
     * or a reconnect is pending. Ids not in the list are skipped. A CONNECTED participant ignores
     * "426", "468" and "469"; for example, a "469" for a connected participant leaves it
     * CONNECTED, while a "427" for a RINGING one makes it CONNECTED.
     */
    private fun applyParticipantStatuses(participantStatusList: List<ParticipantStatusResult>) {
        var updated = false
        var list =
            participantsFlow.value
                .toMutableList()

        // Seed participant list from Application cache when it is empty
        if (list.isEmpty()) {
            // When no cached contact list exists, the list stays empty and every status is
            // skipped.
            val savedList = alarmApplication.getCachedResponse(VoiceContactListResult::class.java)
            list =
                (savedList?.contacts ?: emptyList())
                    .toParticipants()
                    .toMutableList()
        }

        for (status in participantStatusList) {
            val idx = list.indexOfFirst { it.participantId == status.participantId }
            if (idx < 0) continue

            val existing = list[idx]
            if (existing.status == ParticipantState.CONNECTED && CALL_FAILED_STATUSES.contains(status.participantStatus)) {
                continue
            }

            list[idx] =
                existing.copy(
                    status =
                        ParticipantState.fromStatus(status.participantStatus),
                    callSid = status.callSid.takeIf { it.isNotEmpty() } ?: existing.callSid,
                )
            updated = true
        }

        // A pending reconnect forces publishing even with no matches, so a list freshly seeded
        // from the cache still reaches collectors.
        if (!updated && !reconnectPending) return
        participantsFlow.value = list
        // Runs after publishing, so the count reflects the new list; with nobody ringing,
        // connected or removing, a LAST_IN_CALL alert is raised.
        if (countActiveParticipants() == 0) onInCallAlert(CallAlert.LAST_IN_CALL)
        // Cleared only here, so one publish uses up the reconnect request.
        reconnectPending = false
    }

    /** Number of participants in an active call state (RINGING, CONNECTED, or REMOVING). */
    private fun countActiveParticipants(): Int = participantsFlow.value.count { it.status.inCall }

    /**
     * Used by retryRinging to skip ringing retries once anyone has connected.
     */
    private fun hasConnectedParticipant(): Boolean = participantsFlow.value.any { it.status == ParticipantState.CONNECTED }

    /** Emits an alert on the coroutine scope; does nothing when no scope is active. */
    private fun emitAlert(
        alertType: CallAlert,
        participantName: String,
    ) {
        coroutineScope?.launch { alertFlow.emit(alertType to participantName) }
    }

    private fun cancelCoroutineScope() {
        // Once the scope is null, emitAlert and startTicker do nothing until startCall makes a new
        // scope.
        coroutineScope?.cancel()
        coroutineScope = null
    }

    // ── Status response handler ───────────────────────────────────────────────

    private fun handleStatusUpdate(response: AmbientVoiceStatusResponse) {
        // The response's participantId field carries the status code here, and its callSid field
        // carries the participant id.
        when (response.participantId) {
            "426" -> {
                // Fires only after at least one tick with nobody active has been counted, then
                // restarts that count so the 30-tick end in onTick is put off.
                if (countActiveParticipants() > 0 && tickCount > 0) {
                    onInCallAlert(CallAlert.NO_ACTIVE_ERROR)
                    tickCount = 0
                }
            }

            "468", "469" -> {
                // Only ids in alertParticipantIds produce the no-answer alert. The name is looked
                // up before the id is removed.
                if (alertParticipantIds.isNotEmpty() && alertParticipantIds.contains(response.callSid)) {
                    onInCallAlert(CallAlert.CALLEE_DID_NOT_ANSWER, getParticipantName(response.callSid))
                    // Requests a forced publish on the next status update if the list is empty at
                    // this point.
                    reconnectPending = participantsFlow.value.isEmpty()
                    alertParticipantIds.removeAll { it == response.callSid }
                }
            }
        }
    }

    // ── getParticipantName ────────────────────────────────────────────────────

    override fun getParticipantName(participantId: String): String =
        participantsFlow.value
            .find { it.participantId == participantId }
            ?.nickName
            ?: ""

    // ── InCallAlertListener ───────────────────────────────────────────────────

    override fun onInCallAlert(
        alertType: CallAlert,
        participantName: String,
    ) {
        // The alert is emitted first for every type; the cases below only add side effects.
        emitAlert(alertType, participantName)

        when (alertType) {
            CallAlert.ON_RECONNECTED -> {
                // Set before clearing the list, so the status response requested below republishes
                // the list rebuilt from the cache even when no status matches.
                reconnectPending = true
                participantsFlow.value = emptyList()
                emitAlert(CallAlert.NO_ACTIVE_ERROR, "")
                requestManager.requestAllParticipantsStatus(conferenceName)
            }

            // Order matters here. applyParticipantStatuses with no statuses re-seeds the emptied
            // list from the cache, publishes it because reconnectPending is set, and raises
            // LAST_IN_CALL while the scope still exists. setBridgingEnabled(false) then turns
            // those IDLE participants into IDLE_DISABLED, and the scope is cancelled last.
            CallAlert.CALL_QUALITY_ISSUES_UNABLE_TO_RECONNECT -> {
                reconnectPending = true
                callStateFlow.value = CallEvent.CALL_UNABLE_TO_RECONNECT
                participantsFlow.value = emptyList()
                applyParticipantStatuses(emptyList())
                setBridgingEnabled(false)
                cancelCoroutineScope()
            }
            else -> Unit
        }
    }

    // ── Call state ────────────────────────────────────────────────────────────

    private var callActive = true

    // ── ConferenceController.onCallAccepted ───────────────────────────────────

    override fun onCallAccepted(newIncomingCallAlreadyAccepted: Boolean) {
        // When no new incoming call was already accepted, the active call is reported as ended. In
        // both cases the list is replaced by cached contacts, all IDLE.
        if (!newIncomingCallAlreadyAccepted) {
            callStateFlow.value = CallEvent.ON_ACTIVE_CALL_ENDED
        }
        val savedList = alarmApplication.getCachedResponse(VoiceContactListResult::class.java)
        val list = savedList?.contacts ?: emptyList()
        participantsFlow.value = list.toParticipants().toMutableList()
    }

    override fun onNewIncomingCall() {
        callStatusFlow.value = "NEW_INCOMING_CALL"
    }

    // ── ConferenceController.startCall ────────────────────────────────────────

    override fun startCall(conferenceName: String) {
        // Set first because the status requests and the conference check in showResultWithState
        // compare against it.
        this.conferenceName = conferenceName
        // Pauses and then resumes the request manager before the new call's state is set.
        requestManager.onPause()
        requestManager.onResume()
        // An existing scope is reused, so a call started without an end or error handler in
        // between keeps its earlier scope.
        if (coroutineScope == null) coroutineScope = voiceInjectorUtils.provideCoroutineScope()
        participantsFlow.value = emptyList()
        // Goes out on the scope created just above, so it is not dropped.
        emitAlert(CallAlert.NO_ACTIVE_ERROR, "")
        callStatusFlow.value = "CALL_ACCEPTED"

        // Reset call-specific state
        callStateFlow.value = CallEvent.NO_EVENT
        callActive = true
        tickCount = 0
        startTicker()
    }

    // ── ConferenceController.cancelRequests ───────────────────────────────────

    override fun cancelRequests() {
        requestManager.onPause()
    }

    // ── ConferenceController.onInviteCanceled ─────────────────────────────────

    override fun onInviteCanceled() {
        callStatusFlow.value = "CALL_INVITE_CANCELED"
    }

    // ── InCallAlertListener.onAlertDismissed ──────────────────────────────────

    override fun onAlertDismissed() {
        callActive = false
    }

    // ── InCallAlertListener.onCallException ───────────────────────────────────

    override fun onCallException(callException: Boolean) {
        if (callException) {
            callStateFlow.value = CallEvent.ON_CALL_ENDED_WITH_EXCEPTION
        } else {
            callStateFlow.value = CallEvent.ON_CALL_ENDED_NO_EXCEPTION
        }
        // Conference name is cleared last, after the request manager is paused and the scope is
        // cancelled.
        requestManager.onPause()
        cancelCoroutineScope()
        conferenceName = ""
    }

    // ── ConferenceController errors ───────────────────────────────────────────

    override fun onCallNotFound() {
        cancelCoroutineScope()
        callStateFlow.value = CallEvent.CALL_NOT_FOUND
    }

    override fun onTwilioConnectFailure() {
        cancelCoroutineScope()
        callStateFlow.value = CallEvent.ON_TWILIO_CONNECT_FAILURE
    }

    override fun onInitialInviteReceived() {
        callStatusFlow.value = ""
        callStateFlow.value = CallEvent.ON_INITIAL_CALL_INVITE_RECEIVED
    }

    override fun markParticipantRemoving(participantId: String) {
        // Leaves the list unchanged if the id is not present.
        participantsFlow.value =
            participantsFlow.value.map { participant ->
                if (participant.participantId == participantId) {
                    participant.copy(
                        status = ParticipantState.REMOVING,
                    )
                } else {
                    participant
                }
            }
    }

    // ── ConferenceController.retryRinging ─────────────────────────────────────

    override fun retryRinging() {
        // Each RINGING participant is reconnected with its stored callSid; nothing is sent while
        // any participant is CONNECTED.
        if (!hasConnectedParticipant()) {
            participantsFlow.value.forEach { participant ->
                if (participant.status == ParticipantState.RINGING) {
                    requestManager.connectParticipant(participant.callSid, participant.participantId)
                }
            }
        }
    }

    // Switched participants are rebuilt, which resets their callSid to the default.
    override fun setBridgingEnabled(bridgingEnabled: Boolean) {
        // Moves participants between the two idle states only; for example, false turns IDLE into
        // IDLE_DISABLED and leaves RINGING, CONNECTED and REMOVING participants as they are.
        val nextStatus = if (bridgingEnabled) ParticipantState.IDLE else ParticipantState.IDLE_DISABLED
        val sourceStatus =
            if (nextStatus == ParticipantState.IDLE) {
                ParticipantState.IDLE_DISABLED
            } else {
                ParticipantState.IDLE
            }
        participantsFlow.value =
            participantsFlow.value.map {
                if (it.status == sourceStatus) {
                    ConferenceParticipant(
                        participantId = it.participantId,
                        nickName = it.nickName,
                        profilePhoto = it.profilePhoto,
                        status = nextStatus,
                    )
                } else {
                    it
                }
            }
    }

    // ── Request callbacks ─────────────────────────────────────────────────────

    override fun <T : WebRequest<*>> showDialogWithListener(
        requestClass: T,
        httpException: HttpException2?,
    ) {
        // Reverts the optimistic change of the failed request, then reports a generic error
        // whatever the request type.
        when (requestClass) {
            is RemoveConferenceParticipantRequest -> {
                // A failed removal puts the participant back to CONNECTED.
                val participantId = requestClass.requestParams["toIdentity"] as String?
                if (participantId != null) updateParticipantStatus(participantId, "connected")
            }
            is AddConferenceParticipantRequest -> {
                // A failed add applies "469", which makes a non-connected participant IDLE and is
                // ignored for a CONNECTED one.
                val participantId = requestClass.requestParams["toIdentity"] as String?
                if (participantId != null) updateParticipantStatus(participantId, "469")
            }
            else -> Unit
        }
        callStateFlow.value = CallEvent.GENERIC_INTERNAL_ERROR
    }

    override fun <T : ResponseBase> showResultWithState(
        response: T?,
        extraData: Bundle?,
    ) {
        when {
            response is VoiceContactListResult -> {
                // A fresh contact list triggers a status fetch for the current conference.
                requestManager.requestAllParticipantsStatus(conferenceName)
            }

            response is TwilioGetAllParticipantsStatusResponse -> {
                applyParticipantStatuses(response.participants)
            }

            response is AmbientVoiceStatusResponse -> {
                // For "426", "468" and "469", the response's status is overwritten with
                // conferenceName, so these codes always pass the conference check below.
                if (CALL_FAILED_STATUSES.contains(response.participantId)) {
                    response.status = conferenceName
                }
                // A "427" for a listed id removes it from alertParticipantIds before the status is
                // applied.
                if (alertParticipantIds.contains(response.callSid) && response.participantId == "427") {
                    alertParticipantIds.removeAll { it == response.callSid }
                }
                // Only updates for the current conference are applied
                if (conferenceName == response.status) {
                    // The response's callSid is passed as the participant id, its participantId as
                    // the status code, and its message as the call sid.
                    updateParticipantStatus(response.callSid, response.participantId, response.message)
                    handleStatusUpdate(response)
                }
            }
            response is UpdatedParticipantResult -> {
                // Reset bridging-disabled participants back to idle
                setBridgingEnabled(true)
                return
            }
            response is RemovedParticipantResult -> {
                // When removal did not succeed, an error is reported and the participant named by
                // cachedValue returns to CONNECTED.
                if (!response.status) {
                    callStateFlow.value = CallEvent.GENERIC_INTERNAL_ERROR
                    updateParticipantStatus(response.cachedValue, "connected")
                }
            }
        }
    }

    // ── Timer ─────────────────────────────────────────────────────────────────

    private fun startTicker() {
        // Records the start time even without a scope, but ticks run only when startCall has
        // created one.
        callStartTime = voiceInjectorUtils.provideElapsedRealtime()
        coroutineScope?.let { scope ->
            voiceInjectorUtils.provideAmbientVoiceUtils().startTickerCoroutine(scope) { onTick() }
        }
    }

    // provideElapsedRealtime() - callStartTime
    private fun onTick() {
        // With nobody active, ticks are counted; on the 30th such tick the call is reported as
        // ended. The count is not reset when participants become active, so it only rises or is
        // reset by startCall or a "426" status.
        elapsedTimeFlow.value = voiceInjectorUtils.provideElapsedRealtime() - callStartTime
        if (countActiveParticipants() == 0) {
            tickCount++
            if (tickCount == 30) {
                callStateFlow.value = CallEvent.ON_CALL_ENDED_NO_EXCEPTION
            }
        }
    }

    companion object
}
