/*
 * Holds the texts for a dialog shown when leaving a screen, with optional loading and error texts.
 */
package actionbutton

internal data class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String? = null,
    val errorText: String? = null
)
