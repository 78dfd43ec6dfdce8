/*
 * Emits the DestroyedEvent object to the receiving collector.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.FlowCollector

class StateEmitter {

    suspend fun FlowCollector<Any>.emitDestroyed() {
        emit(DestroyedEvent)
    }
}
