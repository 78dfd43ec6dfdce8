/*
 * Dropdown option plus a flag for disabling the indoor chime toggle.
 */
package app.stream.config

class ChimeToggleOption(
    displayText: String = "",
    value: Int = -1,
    var shouldDisableIndoorChimeToggle: Boolean = false,
) : DropdownOption(displayText, value)
