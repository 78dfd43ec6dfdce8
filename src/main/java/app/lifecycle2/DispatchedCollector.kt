/*
 * Drains the call session host as a flow, handing each element to an OnEachAction built on the
 * session view model.
 */
package app.lifecycle2

import app.marker.CallSessionHost
import crypto.pairing.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class DispatchedCollector(
    private val channel: CallSessionHost,
    private val block: SessionViewModel,
) {
    suspend fun run() {
        // Main.immediate skips re-dispatching when already on the main thread. Run suspends until
        // the channel closes.
        withContext(Dispatchers.Main.immediate) {
            channel.consumeAsFlow().onEach(OnEachAction(block)).collect()
        }
    }
}
