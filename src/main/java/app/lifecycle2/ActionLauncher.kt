package app.lifecycle2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext

class ActionLauncher(
    private val channel: ReceiveChannel<RemoteTemplateViewIntent>,
    private val viewModel: RemoteTemplateViewModel
) {

    /**
     * Collects the action channel on the immediate main dispatcher until the channel is closed.
     */
    suspend fun Launch() {
        // Main.immediate skips re-dispatch when already on the main thread; this returns only once
        // the channel closes.
        withContext(Dispatchers.Main.immediate) {
            ActionCollector(channel, viewModel).Collect()
        }
    }
}
