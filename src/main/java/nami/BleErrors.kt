package nami

/** Errors of the BLE link to a device: the link dropped, or a request got no answer in time. */
sealed class BleErrors(message: String) : Exception(message) {
    object DisconnectedError : BleErrors("The BLE device is disconnected")

    class TimeoutError : BleErrors("The BLE request timed out")

    companion object {
        val timeoutError: BleErrors
            get() = TimeoutError()
    }
}
