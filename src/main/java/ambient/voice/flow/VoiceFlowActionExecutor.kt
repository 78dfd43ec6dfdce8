/*
 * Turns call-flow inputs into calls on a VoiceFlowActionActor, which owns the VoiceCallView and
 * the end-of-call handling. Participant lists, elapsed time, conference events and invite event
 * strings each arrive through their own method. Most of them reach the view only through
 * applyToCallView lambdas.
 */
package ambient.voice.flow

import app.resources2.StringResources
import app.gartevia.buildParticipantItems
import app.call.alert.VoiceConferenceManager.CallEvent
import app.util4.Logger2

class VoiceFlowActionExecutor(
    private val voiceFlowActionActor: VoiceFlowActionActor
) {

    fun handleInCallAlert(inCallAlert: Pair<out CallAlert, String>) {
        voiceFlowActionActor.showInCallAlert(inCallAlert)
    }

    fun updateConferenceParticipants(
        conferenceParticipantList: List<ConferenceParticipant>
    ) {
        // An empty list leaves the participants already on screen untouched. The actor also serves
        // as the listener passed to buildParticipantItems.
        if(conferenceParticipantList.isNotEmpty()) {
            voiceFlowActionActor.applyToCallView {
                showParticipants(
                    conferenceParticipantList.buildParticipantItems(voiceFlowActionActor)
                )
            }
        }

        // Runs for every list: with two participants the rows are replaced and loading is set
        // false, while an empty list only sets loading true.
        voiceFlowActionActor.applyToCallView {
            setLoading(conferenceParticipantList.isEmpty())
        }

    }

    fun updateCallTime(time: Long) {
        voiceFlowActionActor.applyToCallView {
            showElapsedTime(time)
        }
    }

    fun handleConferenceEvent(conferenceEvent: CallEvent) {
        // Events not listed here fall through to the else branch and are ignored.
        when (conferenceEvent) {
            CallEvent.ON_CALL_ENDED_NO_EXCEPTION -> {
                voiceFlowActionActor.onCallEnd()
            }

            CallEvent.ON_CALL_ENDED_WITH_EXCEPTION -> {
                voiceFlowActionActor.onCallEnd(StringResources.ambient_voice_generic_internal_error)
            }

            // Uses the same error text as ON_CALL_ENDED_WITH_EXCEPTION but only shows it in the
            // view, without calling onCallEnd.
            CallEvent.GENERIC_INTERNAL_ERROR -> {
                voiceFlowActionActor.applyToCallView {
                    this.showMessageResource(StringResources.ambient_voice_generic_internal_error)
                }
            }

            CallEvent.CALL_NOT_FOUND -> {
                voiceFlowActionActor.onCallEnd(StringResources.ambient_voice_call_canceled_by_the_caller)
            }

            CallEvent.ON_INITIAL_CALL_INVITE_RECEIVED -> {
                Logger2.logVerbose("VoiceCallPresenter - Call Invite Received")
            }

            CallEvent.ON_ACTIVE_CALL_ENDED -> {
                voiceFlowActionActor.applyToCallView {
                    this.setCallControlsVisible(false)
                }
            }

            else -> Unit
        }
    }

    fun handleInviteEvent(inviteEvent: String?) {
        // A null or unrecognized string matches no branch and changes nothing.
        when (inviteEvent) {
            "CALL_INVITE_CANCELED" -> {
                voiceFlowActionActor.applyToCallView {
                    this.setDetailsVisible(false)
                }
            }

            "NEW_INCOMING_CALL" -> {
                voiceFlowActionActor.applyToCallView {
                    this.setDetailsVisible(true)
                }
            }

            "CALL_ACCEPTED" -> {
                // Accepting a call shows the call controls and then hides the details, as two
                // separate view actions.
                voiceFlowActionActor.applyToCallView {
                    this.setCallControlsVisible(true)
                }
                voiceFlowActionActor.applyToCallView {
                    this.setDetailsVisible(false)
                }
            }
        }
    }
}
