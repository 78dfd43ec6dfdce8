package app.documentstorage

import app.ble.parse.CharacteristicEventListener
import app.bluetooth5.GattConnectionListener
import app.camera.ble.BleScanListener
import bluetooth.BluetoothRequestCallback

/**
 * One handler of [BleCentralManagerImpl]: the listeners it wants told of scan, connection,
 * characteristic and requirement events. A listener left null is skipped.
 */
class DocumentStorageState(
    val scanListener: BleScanListener? = null,
    val gattConnectionListener: GattConnectionListener? = null,
    val characteristicListener: CharacteristicEventListener? = null,
    val requestCallback: BluetoothRequestCallback? = null,
)
