/*
 * Opens a GATT connection to a scanned device and hands back a client only once the client's own
 * connect step reports success, otherwise null.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import android.bluetooth.BluetoothGatt
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher as k0_2

object BleConnector {
    suspend fun connect(device: NamiBleDevice, context: Context, scope: k0_2): BleClientImpl? {
        val callback = NamiBluetoothGattCallback()

        // autoConnect false asks for a direct connection, and the callback receives every GATT
        // event for this client.
        val gatt: BluetoothGatt = device.bleDevice.connectGatt(
            context,
            false,
            callback
        )

        val bleClient = BleClientImpl(gatt, callback, scope)

        NamiLog.e("NamiBleClient connect : init now waiting for connecting  ")

        val connectionResult = bleClient.connect()

        return if (connectionResult) {
            bleClient
        } else {
            null
        }

    }
}
