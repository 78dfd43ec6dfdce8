/*
 * Forwards each discovery state to the wrapped collector as its nsdService value, which may be
 * null.
 */
package positioning

import app.devices.NsdDiscoverState
import kotlinx.coroutines.flow.FlowCollector
import nsd.NsdService

internal class MapCollector(private val collector: FlowCollector<NsdService?>) :
    FlowCollector<NsdDiscoverState> {

    override suspend fun emit(value: NsdDiscoverState) {
        collector.emit(value.nsdService)
    }
}
