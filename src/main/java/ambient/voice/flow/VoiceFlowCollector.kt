/*
 * Bridges five call-related flows to VoiceFlowActionExecutor: each collect method launches its own
 * coroutine in the supplied scope, and that coroutine forwards every value it receives to one
 * executor method. A collector runs until that scope is cancelled, and calling the same method
 * twice starts a second collector, so each value would then be handled twice.
 */
package ambient.voice.flow

import androidx.compose.runtime.internal.StabilityInferred
import app.call.alert.VoiceConferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Voice Flow Collector
 * Coordinates the collection and processing of events from Flows/StateFlows
 * Sets up coroutine collectors for various events, each forwarded to the action executor
 */
@StabilityInferred(parameters = 0)
class VoiceFlowCollector(
    private val coroutineScope: CoroutineScope,
    private val voiceFlowActionExecutor: VoiceFlowActionExecutor
) {

    fun collectParticipantsFlow(
        participantsFlow: MutableStateFlow<List<ConferenceParticipant>>
    ) {
        coroutineScope.launch {
            // A StateFlow delivers its current list at once and afterwards only changed values,
            // and rapid updates can be conflated, so intermediate lists may never reach the
            // executor.
            participantsFlow.collect { participants ->
                voiceFlowActionExecutor.updateConferenceParticipants(participants)
            }
        }
    }

    fun collectEventsFlow(
        eventsFlow: MutableStateFlow<VoiceConferenceManager.CallEvent>
    ) {
        coroutineScope.launch {
            eventsFlow.collect { event ->
                voiceFlowActionExecutor.handleConferenceEvent(event)
            }
        }
    }

    fun collectAlertFlow(
        alertFlow: MutableSharedFlow<Pair<CallAlert, String>>
    ) {
        coroutineScope.launch {
            alertFlow.collect { alert ->
                voiceFlowActionExecutor.handleInCallAlert(alert)
            }
        }
    }

    fun collectTimerFlow(
        timerFlow: MutableStateFlow<Long>
    ) {
        coroutineScope.launch {
            // An elapsed-seconds count equal to the previous one is not emitted again, so the
            // executor sees each distinct count at most once in a row.
            timerFlow.collect { elapsedSeconds ->
                voiceFlowActionExecutor.updateCallTime(elapsedSeconds)
            }
        }
    }

    fun collectInviteEventsFlow(
        inviteEventsFlow: StateFlow<String?>
    ) {
        coroutineScope.launch {
            // A null value is forwarded as well, including a null that is current when collection
            // starts.
            inviteEventsFlow.collect { userId ->
                voiceFlowActionExecutor.handleInviteEvent(userId)
            }
        }
    }
}
