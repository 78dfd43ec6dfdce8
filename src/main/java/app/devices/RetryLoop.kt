/*
 * Calls ScrollHandler at once, then again every two seconds while the controller's job is active.
 */
package app.devices

import kotlinx.coroutines.delay

internal class RetryLoop(
    val viewModel: PairingController,
    val retryCount: Int,
) {

    suspend fun run() {
        viewModel.ScrollHandler(retryCount)
        delay(2000L)
        // A null or finished job stops the loop, so ScrollHandler runs at least once.
        while (viewModel.job?.isActive == true) {
            viewModel.ScrollHandler(retryCount)
            delay(2000L)
        }
    }
}
