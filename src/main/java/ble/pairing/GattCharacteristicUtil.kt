/*
 * Tests whether a characteristic's properties bitmask includes the given flag.
 */
package ble.pairing

import android.bluetooth.BluetoothGattCharacteristic

fun BluetoothGattCharacteristic.hasProperty(property: Int) = properties and property != 0
