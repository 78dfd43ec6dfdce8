package app.bluetooth

/**
 * Listener interface for bluetooth hardware off/on events, which can be added or
 * removed via [BluetoothListenerRegistry].
 */
interface BluetoothStateListener {
    /**
     * Sent on STATE_OFF only; turning-off transitions are not reported.
     */
    fun onBluetoothOff()
    fun onBluetoothOn()
}
