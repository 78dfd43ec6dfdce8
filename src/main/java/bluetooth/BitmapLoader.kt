package bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * Tells whether Bluetooth can be used through an adapter.
 */
interface BitmapLoader {
    /** The availability through [bluetoothAdapter], or through the default adapter when none is given. */
    fun getAvailability(bluetoothAdapter: BluetoothAdapter? = null): BluetoothAvailability
}
