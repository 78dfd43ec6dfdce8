/*
 * Receives connection lifecycle steps and errors, and inherits request and scan callbacks from the
 * extended interfaces.
 */
package app.bluetooth5

import app.camera.ble.BleScanListener
import bluetooth.BluetoothRequestCallback

interface GattConnectionListener : BluetoothRequestCallback, BleScanListener {
    fun onConnecting()
    fun onConnected()
    fun onServicesDiscovered()
    fun onConnectionError(errorStatusCode: Int)
    fun onReady()
    fun onDisconnected()
}
