/*
 * Builds settings and data from the two flags and hands them to the system advertiser, which is
 * looked up fresh on every call. Both start and stop turn a SecurityException into
 * BleAdvertisingException, so callers deal with one exception type. The platform matches a stop to
 * its start by the callback object, so stop needs the same callback that start was given.
 */
package advertising

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import com.lorvirio.alarmmobile.bluetooth.lowenergy.peripheral.advertising.BleAdvertisingException

/**
 * Advertises through the system's [BluetoothLeAdvertiser]: a discoverable advertisement carries
 * the device name. Throws [BleAdvertisingException] when the device has no enabled Bluetooth
 * adapter or no advertiser, or when the permission is missing.
 */
class DefaultBleAdvertisingManager(private val context: Context) : BleAdvertisingManager {

    /**
     * Nothing is cached, so turning Bluetooth off between a start and a stop makes the stop throw
     * here. A missing BluetoothManager counts as a missing adapter.
     */
    private fun advertiser(): BluetoothLeAdvertiser {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = manager?.adapter
        if (adapter == null || !adapter.isEnabled) {
            throw BleAdvertisingException("Bluetooth is not available or not enabled")
        }
        // The platform returns no advertiser when LE advertising is unsupported.
        return adapter.bluetoothLeAdvertiser ?: throw BleAdvertisingException("BLE advertising is not supported")
    }

    @SuppressLint("MissingPermission")
    override fun startAdvertising(isDiscoverable: Boolean, isConnectable: Boolean, callback: AdvertiseCallback) {
        // Mode and power are fixed; only connectability follows the caller.
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
            .setConnectable(isConnectable)
            .build()
        // The data carries the device name or nothing at all; it holds no service UUIDs and no
        // manufacturer data.
        val data = AdvertiseData.Builder()
            .setIncludeDeviceName(isDiscoverable)
            .build()
        // The lint warning is suppressed here; a missing runtime permission shows up instead as
        // the SecurityException caught below.
        try {
            advertiser().startAdvertising(settings, data, callback)
        } catch (e: SecurityException) {
            throw BleAdvertisingException("Missing Bluetooth advertise permission")
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopAdvertising(callback: AdvertiseCallback) {
        try {
            advertiser().stopAdvertising(callback)
        } catch (e: SecurityException) {
            throw BleAdvertisingException("Missing Bluetooth advertise permission")
        }
    }
}
