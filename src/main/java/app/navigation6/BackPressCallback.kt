/*
 * A back callback, enabled from creation, that forwards each back press to the supplied action.
 */
package app.navigation6

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val backPressedAction: () -> Unit
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        backPressedAction.invoke()
    }
}
