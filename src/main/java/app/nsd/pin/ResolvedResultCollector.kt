/*
 * Filters discovery states so that only those with RESOLVED status are forwarded downstream, and
 * every other state is dropped.
 */
package app.nsd.pin

import app.devices.NsdDiscoverState
import app.devices.NsdStatus
import kotlinx.coroutines.flow.FlowCollector

class ResolvedResultCollector(
  private val downstream: FlowCollector<NsdDiscoverState>,
) : FlowCollector<NsdDiscoverState> {
  override suspend fun emit(value: NsdDiscoverState) {
    if (value.status == NsdStatus.RESOLVED) {
      downstream.emit(value)
    }
  }
}
