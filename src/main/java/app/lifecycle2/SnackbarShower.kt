/*
 * Shows the message in the snackbar host with indefinite duration. Show suspends until the
 * snackbar is dismissed or its action is taken.
 */
package app.lifecycle2

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

class SnackbarShower(
    private val hostState: SnackbarHostState,
    private val message: String,
) {
    suspend fun show() {
        hostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Indefinite,
        )
    }
}
