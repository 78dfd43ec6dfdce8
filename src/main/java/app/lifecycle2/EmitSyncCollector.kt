/*
 * Emits one DestroyedEvent, used as the onStart step of active-state flows.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.FlowCollector

class EmitSyncCollector {
    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(RemoteTemplateEvent.DestroyedEvent)
    }
}
