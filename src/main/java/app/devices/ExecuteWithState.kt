/*
 * Runs a suspend block for the pairing controller with shared UI handling: it clears any error
 * shown, optionally sets the loading flag around the block, and then passes null to the completion
 * callback on the main thread.
 */
package app.devices

import app.log.ErrorLog
import app.registry.RemoteTemplateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ExecuteWithState(
    val viewModel: PairingController,
    val showLoading: Boolean,
    val block: suspend CoroutineScope.() -> Unit,
    val onComplete: ((Any?) -> Unit)?,
) {

    suspend fun run(scope: CoroutineScope) {
        val controller = viewModel
        // The global error log and the state's error are reset only when an error is set, so a
        // state with no error is left as it is.
        if (controller.uiState.value.error != null) {
            ErrorLog.reset()
            ErrorLog.entries.clear()
            controller.uiState.update { current: RemoteTemplateState ->
                current.copy(error = null)
            }
        }
        if (showLoading) {
            controller.setLoading(loading = true)
        }
        block(scope)
        if (showLoading) {
            controller.setLoading(loading = false)
        }
        // Main.immediate runs the callback at once if the caller is already on the main thread,
        // without waiting to be posted again.
        return withContext(Dispatchers.Main.immediate) {
            NullCallbackInvoker(onComplete).run()
        }
    }
}
