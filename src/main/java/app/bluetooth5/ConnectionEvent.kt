package app.bluetooth5

sealed class ConnectionEvent {
    object Connected : ConnectionEvent() // bluetooth device connected
    object Disconnected : ConnectionEvent() // bluetooth device disconnected
    /**
     * Because this is a data object, its toString prints "Connecting"; the plain objects print a
     * class name and hash.
     */
    data object Connecting : ConnectionEvent() // bluetooth device connecting
    object Disconnecting : ConnectionEvent() // bluetooth device disconnecting
    object ServicesDiscovered : ConnectionEvent()
    /**
     * Carries the raw status code of the failed connection.
     */
    class Error(val errorStatusCode: Int) : ConnectionEvent() // error connecting to bluetooth device
}
