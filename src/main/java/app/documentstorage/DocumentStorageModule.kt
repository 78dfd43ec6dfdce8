package app.documentstorage

import android.content.Context
import app.bluetooth.BluetoothMonitor
import app.bluetooth5.BleCentralGattConnectionImpl
import app.bluetooth5.GattOperations
import app.camera.ble.BleScanner
import app.camera.ble.BleScannerImpl
import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the two halves of [BleCentralManagerImpl]: the scanner and the GATT connection, both
 * checking the same Bluetooth requirements and running on the given scope.
 */
class DocumentStorageModule(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) {
    private val bluetoothRequirements: BluetoothRequirements by lazy { AndroidBluetoothRequirements(context) }

    fun createRepository(): BleScanner = BleScannerImpl(context, coroutineScope, bluetoothRequirements)

    fun createStore(): GattOperations =
        BleCentralGattConnectionImpl(context, coroutineScope, bluetoothRequirements, BluetoothMonitor)
}
