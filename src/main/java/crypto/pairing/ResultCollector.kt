package crypto.pairing

import app.lifecycle2.ControllerSyncState
import app.registry.RemoteTemplateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each received [RemoteTemplateState] to a [ControllerSyncState] and passes it on to [collector].
 *
 * @property collector the flow collector
 */
class ResultCollector(val collector: FlowCollector<ControllerSyncState>) : FlowCollector<RemoteTemplateState> {
    /**
     * this emits a value.
     *
     * @param value the value
     */
    override suspend fun emit(value: RemoteTemplateState) {
        // Only the first effect is passed on. Later effects are dropped, and an empty list gives
        // null.
        this.collector.emit(ControllerSyncState(value.isLoading, value.error, value.alertDialogData, value.effects.firstOrNull()))
    }
}
