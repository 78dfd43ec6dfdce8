/*
 * Adapts the platform BluetoothGattCallback to a GattEventListener. Each callback checks its
 * nullable arguments, logs a warning and drops the event if a required one is null, and otherwise
 * forwards it with non-null types. The deprecated characteristic callbacks read the value from the
 * characteristic and route it through the value-carrying overloads. Whichever form the platform
 * invokes, the listener receives the same single call per event.
 */
package app.bluetooth5

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import app.logging.Logger2

class GattCallbackAdapter(
    private val listener: GattEventListener
) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // A dropped state change never reaches the listener, so the listener gets no update for
        // that transition.
        if (gatt == null) {
            Logger2.warn("BluetoothGatt is null in onConnectionStateChange, dropping...")
            return
        }

        listener.onConnectionStateChange(gatt, status, newState)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        if (gatt == null) {
            Logger2.warn("BluetoothGatt is null in onServicesDiscovered, dropping...")
            return
        }

        listener.onServicesDiscovered(gatt, status)
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // In this form the value comes from the characteristic itself, so a null value is one more
        // reason to drop the event.
        if (gatt == null || characteristic == null || characteristic.value == null) {
            Logger2.warn("BluetoothGatt, characteristic, or value is null in onCharacteristicChanged, dropping...")
            return
        }

        // Delegates to this class's own value-carrying overload rather than to the listener, so
        // both callback forms share one forwarding path.
        onCharacteristicChanged(gatt, characteristic, characteristic.value)
    }

    @Deprecated("Deprecated in Java")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        if (gatt == null || characteristic == null || characteristic.value == null) {
            Logger2.warn("BluetoothGatt, characteristic, or value is null in onCharacteristicRead, dropping...")
            return
        }

        // Like the changed callback, the read status is passed through unchanged with the value
        // taken from the characteristic.
        onCharacteristicRead(gatt, characteristic, characteristic.value, status)
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // Write callbacks carry no value, so only the gatt and characteristic need checking.
        if (gatt == null || characteristic == null) {
            Logger2.warn("BluetoothGatt or characteristic is null in onCharacteristicWrite, dropping...")
            return
        }

        listener.onCharacteristicWrite(gatt, characteristic, status)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        if (gatt == null || descriptor == null) {
            Logger2.warn("BluetoothGatt or descriptor is null in onDescriptorWrite, dropping...")
            return
        }

        listener.onDescriptorWrite(gatt, descriptor, status)
    }

    // Value-carrying callbacks; the deprecated overloads above forward to these
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // Parameters here are already non-null, so they are forwarded without checks.
        listener.onCharacteristicChanged(gatt, characteristic, value)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        listener.onCharacteristicRead(gatt, characteristic, value, status)
    }
}
