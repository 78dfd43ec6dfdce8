/*
 * Display data for one switch row; buttonsGroup can be reassigned after creation.
 */
package app.switches.presentation

data class SwitchItemPresentable(
    val switchId: Int,
    val iconResource: Int,
    val switchName: String,
    val enabled: Boolean,
    var buttonsGroup: ButtonsGroup,
)
