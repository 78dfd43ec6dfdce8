/*
 * Emits the single DestroyedEvent into whatever collector it is given.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.FlowCollector

class ConstantEmitter {
    suspend fun run(collector: FlowCollector<TemplateEvent>) {
        collector.emit(DestroyedEvent)
    }
}
