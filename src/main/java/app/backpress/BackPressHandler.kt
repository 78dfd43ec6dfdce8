/*
 * Forwards every system back press to the supplied lambda, enabled from construction.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback

class BackPressHandler(
    private val backPressedAction: () -> Unit
): OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        backPressedAction()
    }
}
