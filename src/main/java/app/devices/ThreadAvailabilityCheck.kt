/*
 * Decides whether Thread pairing is available for a place and reports the answer to the
 * controller.
 */
package app.devices

import ai.nami.sdk.model.device.PlaceDevicesQuery

internal class ThreadAvailabilityCheck(
    val viewModel: PairingController,
    val placeId: Int,
) {

    suspend fun run() {
        val controller = viewModel
        val api = controller.apiHolder.api
        val devices = api.listDevices(PlaceDevicesQuery(listOf(placeId)))
        // A place with no devices counts as available.
        if (devices.isEmpty()) {
            viewModel.setThreadAvailable(true, null)
            return
        }
        // The first Thread device found triggers one credential check and the method returns, so
        // the API is queried at most once.
        for (device in devices) {
            if (device.isThreadDevice()) {
                val available = api.isThreadCredentialAvailable(placeId)
                viewModel.setThreadAvailable(available, null)
                return
            }
        }
        // When no device is a Thread device, Thread counts as available.
        viewModel.setThreadAvailable(true, null)
    }
}
