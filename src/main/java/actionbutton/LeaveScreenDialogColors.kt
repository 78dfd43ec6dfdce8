/*
 * Colour set for a leave-screen dialog's background, content, and leave and cancel buttons; every
 * colour defaults to Color.Unspecified, so callers set only the ones they want to change.
 */
package actionbutton

import androidx.compose.ui.graphics.Color

data class LeaveScreenDialogColors(
    val background: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
    val leaveButton: Color = Color.Unspecified,
    val leaveButtonText: Color = Color.Unspecified,
    val leaveButtonBorder: Color = Color.Unspecified,
    val cancelButton: Color = Color.Unspecified,
    val cancelButtonText: Color = Color.Unspecified,
    val cancelButtonBorder: Color = Color.Unspecified,
)
