/*
 * Debounces active-state changes on the controller's handler and reports a pause right away. The
 * pause event is emitted before the scheduled update runs.
 */
package app.lifecycle2

import app.devices.ActiveStateRunnable
import app.devices.PairingController
import kotlinx.coroutines.flow.FlowCollector

class DelayedRefreshCollector(
    private val viewModel: RemoteTemplateViewModel,
    private val isVisible: Boolean
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        val controller = (viewModel.pairingController as PairingController)
        // Drops any pending update so only the latest state is applied.
        controller.handler.removeCallbacksAndMessages(null)
        // The delay is in milliseconds: the runnable fires 3,000 ms after this call unless a later
        // call removes it first.
        controller.handler.postDelayed(ActiveStateRunnable(isVisible, controller), 3_000)
        collector.emit(RemoteTemplateEvent.PausedEvent)
    }
}
