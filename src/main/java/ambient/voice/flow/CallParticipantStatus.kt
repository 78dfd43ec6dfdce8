/*
 * Lists the statuses a participant row can show, each a singleton holding a status string
 * resource, a text color that defaults to light gray, a ListWeight and a clickable flag.
 */
package ambient.voice.flow

import app.resources2.ColorResources
import app.resources2.StringResources
import commonresources.CommonColorResources

sealed class CallParticipantStatus(
    val callStatus: Int,
    val callStatusTextColor: Int = CommonColorResources.light_gray,
    val weight: ListWeight,
    val isClickable: Boolean = false
) {

    object Ringing : CallParticipantStatus(
        callStatus = StringResources.ambient_voice_ringing,
        weight = ListWeight.IN_CALL_PARTICIPANT_WEIGHT
    )

    object Connected : CallParticipantStatus(
        callStatus = StringResources.ambient_voice_connected,
        weight = ListWeight.IN_CALL_PARTICIPANT_WEIGHT
    )

    /**
     * Shows the same text as AddToCall but keeps the default gray color and stays unclickable;
     * AddToCall is the only status with isClickable true.
     */
    object ContactListAddPending : CallParticipantStatus(
        callStatus = StringResources.ambient_voice_add_to_call,
        weight = ListWeight.CONTACT_LIST_PARTICIPANT_WEIGHT
    )

    object AddToCall : CallParticipantStatus(
        callStatus = StringResources.ambient_voice_add_to_call,
        callStatusTextColor = ColorResources.voice_add_to_call,
        weight = ListWeight.CONTACT_LIST_PARTICIPANT_WEIGHT,
        isClickable = true
    )

    /**
     * Removing uses the in-call weight like Ringing and Connected, and is drawn in red.
     */
    object Removing : CallParticipantStatus(
        callStatus = StringResources.ambient_voice_removing,
        callStatusTextColor = CommonColorResources.adc_accent_red,
        weight = ListWeight.IN_CALL_PARTICIPANT_WEIGHT
    )
}
