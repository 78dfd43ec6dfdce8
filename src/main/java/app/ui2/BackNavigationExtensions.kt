/*
 * Lets a callback trigger the dispatcher's back handling while the callback itself is disabled.
 */
package app.ui2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

fun OnBackPressedCallback.dispatchBackDisabled(dispatcher: OnBackPressedDispatcher) {
    BackNavigationHandler.withCallbackDisabled(this, dispatcher)
}
