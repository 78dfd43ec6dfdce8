/*
 * Declares the conference participant calls on top of the contact-list request.
 */
package app.voice

interface ConferenceRequestHandler: VoiceStatusRequestHandler {
    fun removeParticipant(participantId: String, conferenceName: String)
    fun addParticipant(participantId: String, conferenceName: String)
}
