/*
 * Toggles the Wi-Fi password screen between a loading view and its content group, and shows or
 * clears an error under the password field by swapping the field's background.
 */
package app.eltafen

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.binding2.WifiPasswordBinding

internal fun WifiPasswordBinding.showErrorMessage(
    backgroundDrawable: Drawable,
    message: String,
) {
    passwordLayout.background = backgroundDrawable
    passwordError.text = message
    passwordError.visibility = View.VISIBLE
}

/**
 * Hides the error but keeps its text; the next showErrorMessage call overwrites it.
 */
internal fun WifiPasswordBinding.clearErrorMessage(
    backgroundDrawable: Drawable,
) {
    passwordLayout.background = backgroundDrawable
    passwordError.visibility = View.GONE
}

internal fun WifiPasswordBinding.showLoadingIndicator() {
    loadingView.visibility = View.VISIBLE
    contentGroup.visibility = View.GONE
}

internal fun WifiPasswordBinding.showPrimaryContent() {
    loadingView.visibility = View.GONE
    contentGroup.visibility = View.VISIBLE
}
