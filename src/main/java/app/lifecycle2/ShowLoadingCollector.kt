/*
 * Clears the data field of the pairing controller's state, then emits CreatedEvent. It runs when a
 * StartedEvent is handled.
 */
package app.lifecycle2

import app.devices.PairingController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ShowLoadingCollector(
    private val viewModel: RemoteTemplateViewModel
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        val controller = (viewModel.pairingController as PairingController)
        // update applies the copy atomically to the current value and leaves the other state
        // fields unchanged.
        controller.state.update { it.copy(data = null) }
        collector.emit(RemoteTemplateEvent.CreatedEvent)
    }
}
