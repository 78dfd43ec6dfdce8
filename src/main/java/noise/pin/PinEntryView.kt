package noise.pin

/**
 * Shows a PIN and enables or disables the action button.
 */
interface PinEntryView {
    fun showPin(pin: String)

    fun setButtonEnabled(isEnabled: Boolean)
}
