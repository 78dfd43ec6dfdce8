/*
 * Wraps a caught throwable in an ErrorEvent and emits it downstream instead of rethrowing.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.FlowCollector

class ErrorMapper {
    suspend fun map(
        collector: FlowCollector<Any>,
        e: Throwable
    ) {
        collector.emit(RemoteTemplateEvent.ErrorEvent(e))
    }
}
