/*
 * Forwards the current state's error message to onMessage, skipping when the error or its message
 * is null.
 */
package app.lifecycle2

import androidx.compose.runtime.State

class ErrorMessageReporter(
    private val stateHolder: State<LoadState>,
    private val onMessage: (String) -> Unit,
) {
    fun report() {
        stateHolder.value.error?.message?.let(onMessage)
    }
}
