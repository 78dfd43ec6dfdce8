/*
 * Turns a collector of Tag values into one for LoadState by passing only each state's tag on to
 * the delegate.
 */
package app.lifecycle2

import app.registry.Tag
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(private val delegate: FlowCollector<Tag>) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        delegate.emit(value.tag)
    }
}
