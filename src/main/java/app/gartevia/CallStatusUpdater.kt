/*
 * Returns a copy of a participant row whose weight, status text, status color and clickability
 * come from a call status. The original row is left unchanged.
 */
package app.gartevia

import ambient.voice.flow.CallParticipantStatus
import rows.ParticipantRowItem

/**
 * Applies call status changes to a participant row.
 */
fun ParticipantRowItem.applyCallStatus(
    callStatusUpdateModel: CallParticipantStatus
): ParticipantRowItem {
    val currentCallStatusStringResId = callStatusUpdateModel.callStatus
    val currentCallStatusTextColor = callStatusUpdateModel.callStatusTextColor
    // Despite its local name, the status's isClickable value passes straight into the row's
    // isClickable.
    val shouldDisableRowOnClick = callStatusUpdateModel.isClickable

    return copy(
        weight = callStatusUpdateModel.weight,
        callStatus = currentCallStatusStringResId,
        callStatusTextColor = currentCallStatusTextColor,
        isClickable = shouldDisableRowOnClick
    )
}
