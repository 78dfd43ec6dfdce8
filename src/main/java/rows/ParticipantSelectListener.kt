package rows

/**
 *
 * ParticipantSelectListener:
 *
 * Ambient Voice
 *
 * Passed through [VoiceContactRowAdapter] into the ViewHolder
 * call.ui.AmbientVoiceViewHolder when a voice contact row is bound.
 *
 */
interface ParticipantSelectListener {

  /**
   * Receives the participantId of the selected voice contact.
   */
  fun onParticipantSelected(participantId: String)
}
