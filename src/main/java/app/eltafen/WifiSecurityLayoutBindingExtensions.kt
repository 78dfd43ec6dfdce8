/*
 * Switches the Wi-Fi setup screen between its loading view and the manual setup form, and shows or
 * hides the password and encryption fields together. It marks field errors by swapping a layout
 * background and showing a message, and shows a card message when the security selection is
 * invalid.
 */
package app.eltafen

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.binding2.WifiSetupBinding
import app.ui.disableAlarmButton
import video.torridex.wifi.ValidationResult as SelectWifiValidationResult

internal fun WifiSetupBinding.hideOptionalFields() {
    wifiPasswordLabel.visibility = View.GONE
    wifiPasswordLayout.visibility = View.GONE
    wifiEncryptionLabel.visibility = View.GONE
    encryptionSpinnerContainer.visibility = View.GONE
}

internal fun WifiSetupBinding.showInitialPanel() {
    loadingView.visibility = View.VISIBLE
    manualSetupView.visibility = View.GONE
}

/**
 * Marks the password field, not the name field, and moves focus to the password input.
 */
internal fun WifiSetupBinding.showNetworkErrorMessage(
    backgroundDrawable: Drawable,
    message: String,
) {
    wifiPasswordLayout.background = backgroundDrawable
    wifiPasswordErrorMessage.text = message
    wifiPasswordErrorMessage.visibility = View.VISIBLE
    wifiPasswordInput.requestFocus()
}

internal fun WifiSetupBinding.clearNetworkErrorMessage(
    backgroundDrawable: Drawable,
) {
    wifiPasswordLayout.background = backgroundDrawable
    wifiPasswordErrorMessage.visibility = View.GONE
}

internal fun WifiSetupBinding.showOptionalFields() {
    wifiPasswordLabel.visibility = View.VISIBLE
    wifiPasswordLayout.visibility = View.VISIBLE
    wifiEncryptionLabel.visibility = View.VISIBLE
    encryptionSpinnerContainer.visibility = View.VISIBLE
}

/**
 * Marks the Wi-Fi name field and its message, and moves focus to the name input.
 */
internal fun WifiSetupBinding.showPasswordErrorMessage(
    backgroundDrawable: Drawable,
    message: String,
) {
    wifiNameLayout.background = backgroundDrawable
    wifiNameErrorMessage.text = message
    wifiNameErrorMessage.visibility = View.VISIBLE
    wifiNameInput.requestFocus()
}

internal fun WifiSetupBinding.clearPasswordErrorMessage(
    backgroundDrawable: Drawable,
) {
    wifiNameLayout.background = backgroundDrawable
    wifiNameErrorMessage.visibility = View.GONE
}

/**
 * Reveals the form, then disables the connect button only when the name is empty; a non-empty name
 * leaves the button as it was, since nothing here enables it.
 */
internal fun WifiSetupBinding.updateConnectButtonState() {
    loadingView.visibility = View.GONE
    manualSetupView.visibility = View.VISIBLE

    // Disable the connect button while no SSID is entered.
    if (wifiNameInput.text.toString().isEmpty()) {
        connectButton.disableAlarmButton()
    }
}

/**
 * An invalid result shows the card with a message resolved against the root view's context, and a
 * valid result hides the card.
 */
internal fun WifiSetupBinding.bindWifiSecuritySelection(wifiSecuritySelectionState: SelectWifiValidationResult) {
    when (wifiSecuritySelectionState) {
        is SelectWifiValidationResult.InvalidResult -> {
            wifiDropdownSelectionMessageCard.visibility = View.VISIBLE
            wifiDropdownSelectionMessageText.text =
                wifiSecuritySelectionState.resolveMessage(root.context)
        }

        SelectWifiValidationResult.ValidResult -> {
            wifiDropdownSelectionMessageCard.visibility = View.GONE
        }
    }
}
