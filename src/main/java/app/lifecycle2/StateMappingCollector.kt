package app.lifecycle2

import app.registry.Tag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal flow collector that maps incoming [LoadState] values to their
 * [Tag] effect and forwards them to the downstream [FlowCollector].
 */
private class StateMappingCollector(
  private val downstream: FlowCollector<Tag?>,
) : FlowCollector<LoadState> {

  override suspend fun emit(value: LoadState) {
    // Every state is forwarded as its effect, null included, so downstream sees one emission per
    // state even when the effect repeats.
    downstream.emit(value.effect)
  }
}
