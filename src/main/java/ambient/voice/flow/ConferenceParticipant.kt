/*
 * Models one voice conference participant. status and callSid are var, so one instance can be
 * updated in place, and equals and hashCode change with them.
 */
package ambient.voice.flow

import app.call.alert.VoiceConferenceManager
import app.welvalor.TeldeZo
import app.models.TeldeZoImageUrl

data class ConferenceParticipant(
    val participantId: String,
    val nickName: String,
    val profilePhoto: TeldeZoImageUrl = TeldeZoImageUrl("", TeldeZo.AmbientVoice),
    var status: VoiceConferenceManager.ParticipantState,
    var callSid: String = ""
)
