/*
 * Forwards a service only when its urn equals the given urn, so null services and services with
 * other urns are dropped.
 */
package positioning

import kotlinx.coroutines.flow.FlowCollector
import nsd.NsdService

internal class UrnFilterCollector(
    private val collector: FlowCollector<NsdService>,
    private val urn: String
) :
    FlowCollector<NsdService?> {

    override suspend fun emit(value: NsdService?) {
        if (value?.urn == urn) {
            collector.emit(value)
        }
    }
}
