package ai.nami.sdk.pairing.ui.screens.scandevice

import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewIntent
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

// Forwards every intent sent through the channel to the view model until the channel closes.
internal suspend fun collectViewIntents(
    viewIntentChannel: ReceiveChannel<ScanDeviceViewIntent>,
    viewModel: ScanDeviceViewModel
) {
    // consumeAsFlow cancels the channel once collection ends or fails, and the flow can be
    // collected only once.
    viewIntentChannel.consumeAsFlow().onEach(viewModel::handleViewIntent).collect()
}
