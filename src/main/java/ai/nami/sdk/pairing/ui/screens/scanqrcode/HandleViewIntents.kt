/*
 * Passes every intent received on the channel to the scan view model, suspending until the channel
 * closes.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewIntent
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

private suspend fun handleViewIntents(
    viewIntentChannel: ReceiveChannel<ScanQRCodeViewIntent>,
    viewModel: ScanQRCodeViewModel
) {
  // consumeAsFlow can be collected once and cancels the channel when collection ends.
  viewIntentChannel
      .consumeAsFlow()
      .onEach { viewModel.handleViewIntent(it) }
      .collect()
}
