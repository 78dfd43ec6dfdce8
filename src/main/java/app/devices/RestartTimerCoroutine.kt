/*
 * Builds a coroutine block that waits through awaitDelay, then cancels and clears the controller's
 * current job. It then launches restart in the controller's scope and stores that as the new job.
 */
package app.devices

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun PairingController.restartTimer(delay: Int): suspend CoroutineScope.() -> Unit {
    val controller = this
    return {
        controller.awaitDelay(delay)

        // Cancel the current job.
        val job = controller.job
        job?.cancel()
        controller.job = null

        controller.job = controller.scope.launch {
            controller.restart()
        }
    }
}
