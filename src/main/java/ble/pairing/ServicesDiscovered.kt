/*
 * Carries a discovered services list as a Bluetooth operation result; the element type is
 * unconstrained.
 */
package ble.pairing

internal data class ServicesDiscovered(
    val services: List<*>
) : BluetoothOperationResult
