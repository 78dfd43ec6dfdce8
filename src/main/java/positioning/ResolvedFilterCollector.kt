/*
 * Passes a discovery state on to the wrapped collector only when its status is RESOLVED, and drops
 * every other state without emitting.
 */
package positioning

import app.devices.NsdDiscoverState
import app.devices.NsdStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ResolvedFilterCollector(private val collector: FlowCollector<NsdDiscoverState>) :
    FlowCollector<NsdDiscoverState> {

    override suspend fun emit(value: NsdDiscoverState) {
        if (value.status == NsdStatus.RESOLVED)
            collector.emit(value)
    }
}
