/*
 * Callbacks for participant row actions, each given the participant id.
 */
package rows

interface ParticipantActionListener {

  fun onCallClicked(participantId: String)

  fun onMuteClicked(participantId: String)

  fun onRemoveClicked(participantId: String)
}
