/*
 * Wraps a throwable in an ErrorEvent and emits it to the receiving collector.
 */
package app.lifecycle2

import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter {

    suspend fun FlowCollector<Any>.emitError(e: Throwable) {
        emit(ErrorEvent(e))
    }
}
