/*
 * Extension checks on a characteristic's property bit mask, such as whether it supports
 * indications or notifications.
 */
package app.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

fun BluetoothGattCharacteristic.isIndicatable(): Boolean = hasProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)

fun BluetoothGattCharacteristic.isNotifiable(): Boolean = hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)

/**
 * True when any bit of property is set; the infix and binds tighter than !=.
 */
fun BluetoothGattCharacteristic.hasProperty(property: Int): Boolean = properties and property != 0
