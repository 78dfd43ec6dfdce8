package bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * State detector of Bluetooth adapter
 */
internal class BluetoothAdapterStateChecker : BitmapLoader {

  /**
   * Detects Bluetooth state from [bluetoothAdapter]
   *
   * @param [bluetoothAdapter] to get the state, if not provided then default adapter will be used.
   * @return [BluetoothAvailability] based on [bluetoothAdapter] state
   */
  override fun getAvailability(bluetoothAdapter: BluetoothAdapter?): BluetoothAvailability {
    // Any exception while resolving or querying the adapter is reported as BT_NOT_SUPPORTED
    // instead of being thrown.
    return try {
      val adapter = bluetoothAdapter ?: BluetoothAdapter.getDefaultAdapter()
      when {
        // Null after falling back to the default adapter means the device has no Bluetooth
        // adapter.
        adapter == null -> BluetoothAvailability.BT_NOT_SUPPORTED
        !adapter.isEnabled -> BluetoothAvailability.BT_NOT_ENABLED
        else -> BluetoothAvailability.BT_AVAILABLE
      }
    } catch (ex: Exception) {
      BluetoothAvailability.BT_NOT_SUPPORTED
    }
  }
}
