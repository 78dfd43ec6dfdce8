/*
 * Callback contract for Bluetooth LE scanning, connection, authentication, packet and error
 * events, through which implementers receive scan lists, discovered peripherals and raw packets.
 */
package bluetooth2

import android.bluetooth.BluetoothDevice
import app.ble.BleScanResult

interface BleCallback {

    fun disconnected()

    fun onAuthenticated()

    fun onDevicesListed(devices: ArrayList<BleScanResult>)

    fun onError(errorEvent: BtEvent)

    fun onPacketReceived(packet: ByteArray)

    fun onReady()

    /**
     * Any of the peripheral, signal strength or identifier may arrive as null.
     */
    fun onPeripheralDiscovered(peripheral: BluetoothDevice?, rssi: Int?, rUid: ByteArray?)

    fun onConnected()

    fun onServicesDiscovered()

    fun onScanStarted()

    fun onScanStopped()
}
