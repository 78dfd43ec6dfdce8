/*
 * Default provider that looks up the system BluetoothManager on every call and returns its
 * adapter.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

internal object SystemBluetoothAdapterProvider : BluetoothAdapterProvider {

    override fun getAdapter(context: Context): BluetoothAdapter {
        // If the service is unavailable, getSystemService yields null and this cast throws instead
        // of returning.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter
    }
}
