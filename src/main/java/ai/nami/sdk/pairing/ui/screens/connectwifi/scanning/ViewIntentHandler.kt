/*
 * Serves as a suspend block that drains the view-intent channel, handing each intent to the view
 * model in arrival order.
 */
package ai.nami.sdk.pairing.ui.screens.connectwifi.scanning

import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewIntent
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

private class ViewIntentHandler(
    private val viewIntentChannel: ReceiveChannel<ScanWifiNetworkViewIntent>,
    private val viewModel: ScanWifiNetworkViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // consumeAsFlow may be collected only once and cancels the channel when collection ends or
        // fails; this call suspends until the channel closes.
        viewIntentChannel.consumeAsFlow().onEach { viewModel.handleViewIntent(it) }.collect()
    }
}
