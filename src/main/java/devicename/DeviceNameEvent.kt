package devicename

/**
 * What a [DeviceNameValidator] reports about the name being typed.
 */
sealed class DeviceNameEvent {
    /** The name's length after an edit and whether the name is valid. */
    data class CharacterCount(val isValid: Boolean, val count: Int) : DeviceNameEvent()

    /** The edit was cut at the maximum length. */
    data object MaxLengthReached : DeviceNameEvent()

    /** The name breaks the rule; [message] says why. */
    data class InvalidName(val message: String) : DeviceNameEvent()

    /** The name is valid: an error shown before goes away. */
    data object NoError : DeviceNameEvent()
}
