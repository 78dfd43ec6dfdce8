/*
 * Turns conference participants into call-screen list rows: two fixed header rows plus one
 * participant row per participant, ordered by RowItemComparator. Each participant's state maps to
 * a CallParticipantStatus. applyCallStatus then replaces the row's default weight, status text and
 * color with the values from that status.
 */
package app.gartevia

import ambient.voice.flow.CallParticipantStatus
import ambient.voice.flow.ConferenceParticipant
import ambient.voice.flow.ListWeight
import ambient.voice.flow.RowItemComparator
import app.call.alert.VoiceConferenceManager.ParticipantState
import rows.HeaderRowItem
import rows.ParticipantActionListener
import rows.ParticipantRowItem
import rows.RowItem
import app.resources2.ColorResources
import app.resources2.StringResources

/**
 * Maps call participants into sorted UI row items, together with the in-call and contacts headers.
 */
fun List<ConferenceParticipant>.buildParticipantItems(
    clickListener: ParticipantActionListener
): List<RowItem> {
    // An empty participant list still yields both headers. The final order of all rows is set by
    // the sort below.
    val rows = mutableListOf<RowItem>(
        HeaderRowItem(
            id = "IN_THIS_CALL",
            weight = ListWeight.IN_CALL_HEADER_WEIGHT,
            stringRes = StringResources.ambient_voice_in_this_call
        ),
        HeaderRowItem(
            id = "CONTACTS",
            weight = ListWeight.CONTACT_LIST_HEADER_WEIGHT,
            stringRes = StringResources.ambient_voice_ambient_contacts
        )
    )

    forEach { participant ->
        rows += toParticipantItem(participant, clickListener)
    }

    // sortedWith is stable, so rows the comparator treats as equal keep their insertion order:
    // headers first, then participants in input order.
    return rows.sortedWith(RowItemComparator)
}

private fun toParticipantItem(
    participant: ConferenceParticipant,
    clickListener: ParticipantActionListener
): ParticipantRowItem {
    // This when is an expression with no else branch, so adding a ParticipantState without a
    // matching branch here fails to compile.
    val status = when (participant.status) {
        ParticipantState.RINGING -> CallParticipantStatus.Ringing
        ParticipantState.CONNECTED -> CallParticipantStatus.Connected
        ParticipantState.IDLE -> CallParticipantStatus.AddToCall
        ParticipantState.IDLE_DISABLED -> CallParticipantStatus.ContactListAddPending
        ParticipantState.REMOVING -> CallParticipantStatus.Removing
    }

    // The weight, status text and color given here are defaults that applyCallStatus overwrites.
    // For example, a RINGING participant ends up with the weight, text and color of the Ringing
    // status.
    val item = ParticipantRowItem(
        id = participant.participantId,
        name = participant.nickName,
        weight = ListWeight.CONTACT_LIST_PARTICIPANT_WEIGHT,
        teldeZoImageUrl = participant.profilePhoto,
        callStatus = StringResources.ambient_voice_add_to_call,
        callStatusTextColor = ColorResources.voice_add_to_call,
        clickListener = clickListener
    )

    return item.applyCallStatus(status)
}
