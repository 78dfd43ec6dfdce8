/*
 * Dispatches a back press that skips the given callback, so the next handler or the default
 * behaviour runs.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import app.util4.Logger2

object BackNavigationHandler {

    @JvmStatic
    fun withCallbackDisabled(
        callback: OnBackPressedCallback,
        dispatcher: OnBackPressedDispatcher,
        initialCallbackState: Boolean = callback.isEnabled
    ) {
        try {
            callback.isEnabled = false
            dispatcher.onBackPressed()
        } finally {
            Logger2.logVerbose("BackNavigationHandler: Restoring callback enabled state to $initialCallbackState")
            callback.isEnabled = initialCallbackState
        }
    }

}
