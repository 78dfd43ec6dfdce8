/*
 * Creates a PIN code for a place through the API, then notifies the controller.
 */
package app.devices

class PinCodeCreate(
    val viewModel: PairingController,
    val placeId: Int,
    val pinKey: String,
    val pinValue: String,
) {

    suspend fun run() {
        val controller = viewModel
        val api = controller.apiHolder.api
        api.createPinCode(placeId, pinKey, pinValue)
        // This runs only after createPinCode returns normally.
        controller.onPinCreated(placeId)
    }
}
