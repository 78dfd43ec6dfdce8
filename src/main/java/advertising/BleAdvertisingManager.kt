package advertising

import android.bluetooth.le.AdvertiseCallback
import com.lorvirio.alarmmobile.bluetooth.lowenergy.peripheral.advertising.BleAdvertisingException

/**
 * Starts and stops this device's BLE advertisement; the result of a start arrives through the
 * callback.
 */
interface BleAdvertisingManager {
    @Throws(BleAdvertisingException::class)
    fun startAdvertising(isDiscoverable: Boolean, isConnectable: Boolean, callback: AdvertiseCallback)

    @Throws(BleAdvertisingException::class)
    fun stopAdvertising(callback: AdvertiseCallback)
}
