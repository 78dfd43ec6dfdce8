/*
 * Adapts a BluetoothDevice to BluetoothDeviceInfo, reading its name and class once, at
 * construction. A null name becomes "Bluetooth", and a missing class gives a null deviceClass.
 */
package app.bluetooth4

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

@SuppressLint("MissingPermission")
data class BluetoothDeviceWrapperImpl(private val device: BluetoothDevice,
                                      override val name: String = device.name ?: "Bluetooth",
                                      override val deviceClass: Int? = device.bluetoothClass?.deviceClass): BluetoothDeviceInfo
