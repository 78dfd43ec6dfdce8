package app.documentstorage

import app.bluetooth5.GattOperations
import app.camera.ble.BleScanner

/**
 * The BLE central: scanning and the GATT connection of one device, as [BleCentralManagerImpl]
 * joins them.
 */
interface DocumentStorageComponent : BleScanner, GattOperations
