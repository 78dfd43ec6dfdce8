/*
 * Gets the BluetoothDevice from the intent's EXTRA_DEVICE extra and wraps it as
 * BluetoothDeviceInfo. It returns null when the intent carries no such extra.
 */
package app.bluetooth4

import android.bluetooth.BluetoothDevice
import android.content.Intent

class BluetoothDeviceParserImpl : BluetoothDeviceParser {

    override fun parseDevice(intent: Intent): BluetoothDeviceInfo? {
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

        return device?.let { BluetoothDeviceWrapperImpl(it) }
    }
}
