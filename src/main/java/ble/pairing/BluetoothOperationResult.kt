package ble.pairing

/** An event that the GATT callback reports to the BLE client (a write, a notification, a state change...). */
interface BluetoothOperationResult
