/*
 * Sends a siren command to the controller's selected device through the API.
 */
package app.devices

internal class SirenCommand(
    val viewModel: PairingController,
    val duration: Long,
    val enabled: Boolean,
    val level: Long,
) {

    suspend fun run() {
        val controller = viewModel
        val api = controller.apiHolder.api
        // With no device selected, id 0 is sent.
        val deviceId = controller.selectedDeviceId() ?: 0
        // level is converted from Long to Int by toInt, which keeps only the low 32 bits.
        api.sirenDevice(deviceId, duration, enabled, level.toInt())
    }
}
