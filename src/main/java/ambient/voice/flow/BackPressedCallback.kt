/*
 * Forwards every system back press to the given action, enabled from construction.
 */
package ambient.voice.flow

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(private val backPressedAction: () -> Unit): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        backPressedAction()
    }
}
