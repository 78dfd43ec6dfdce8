package app.lifecycle2

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

class ActionCollector(
    private val channel: ReceiveChannel<RemoteTemplateViewIntent>,
    private val viewModel: RemoteTemplateViewModel
) {

    /**
     * Consumes the channel and hands every action to the view model's action handler.
     */
    suspend fun Collect() {
        val handler = ActionHandler(viewModel)
        // The channel can be consumed only once and is cancelled if collection fails; this
        // suspends until the channel closes.
        channel.consumeAsFlow()
            .onEach { action -> handler.invoke(action) }
            .collect()
    }
}
