package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context

/**
 * Abstracts access to [BluetoothAdapter].
 */
internal interface BluetoothAdapterProvider {

    /**
     * Returns the device's [BluetoothAdapter].
     */
    fun getAdapter(context: Context): BluetoothAdapter
}
