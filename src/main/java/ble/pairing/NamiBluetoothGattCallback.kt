/*
 * Converts Android GATT callbacks into BluetoothOperationResult values on one shared flow, which
 * consumers collect through sharedEvents. Each callback maps its raw integer status through
 * BluetoothOperationStatus or BleConnectionState, then publishes with tryEmit. Because tryEmit
 * never suspends, the thread that delivers the platform callbacks is never blocked by slow
 * collectors.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NamiBluetoothGattCallback : GattCallbackBase() {

  /**
   * There is no replay, so only collectors that are already subscribed see an event. A collector
   * that subscribes after the device answers misses that answer. With ten extra slots and
   * DROP_OLDEST, an eleventh unconsumed event pushes out the oldest one.
   */
  private val events = MutableSharedFlow<BluetoothOperationResult>(
    extraBufferCapacity = 10,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  val sharedEvents: SharedFlow<BluetoothOperationResult> = events.asSharedFlow()

  /**
   * This two-argument overload reads the payload from characteristic.value. The overload at the
   * end of the class receives the payload as a parameter instead.
   */
  override fun onCharacteristicChanged(
    bluetoothGatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic
  ) {
    NamiLog.e("NamiBluetoothGattCallback onCharacteristicChanged deprecated for old OS")
    events.tryEmit(CharacteristicChanged(characteristic, characteristic.value))

  }

  override fun onCharacteristicWrite(
    bluetoothGatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic?,
    status: Int
  ) {
    // operationStatus only feeds the log; the emitted event maps status again and gets the same
    // value.
    val operationStatus = BluetoothOperationStatus.fromGattStatus(status)
    NamiLog.e("NamiBluetoothGattCallback onCharacteristicWrite ${operationStatus.name} - status value : $status - " +
        "size ${characteristic?.value?.size}")
    events.tryEmit(
        CharacteristicWrite(
            characteristic, BluetoothOperationStatus.fromGattStatus(status)))
  }

  override  fun onConnectionStateChange(
    gatt: BluetoothGatt?,
    status: Int,
    newState: Int
  ) {
    // A status code with no matching BleConnectionState falls back to UNKNOWN, so an unexpected
    // code still produces an event. newState is mapped by BluetoothGattState.fromValue.
    events.tryEmit(
        ConnectionStateChanged(
            BleConnectionState.values().firstOrNull { it.code == status }
                ?: BleConnectionState.UNKNOWN,
            BluetoothGattState.fromValue(newState)))
  }

  override fun onDescriptorWrite(
    gatt: BluetoothGatt?,
    descriptor: BluetoothGattDescriptor?,
    status: Int
  ) {
    NamiLog.e("NamiBluetoothGattCallback onDescriptorWrite")
    events.tryEmit(DescriptorWrite(descriptor, BluetoothOperationStatus.fromGattStatus(status)))
  }

  override fun onMtuChanged(
    gatt: BluetoothGatt?,
    mtu: Int,
    status: Int
  ) {
    NamiLog.e("NamiBluetoothGattCallback onMtuChanged")
    events.tryEmit(
      MtuChanged(
        mtu,
        BluetoothOperationStatus.fromGattStatus(status)))
  }

  override fun onServicesDiscovered(
    gatt: BluetoothGatt?,
    status: Int
  ) {
    NamiLog.e("NamiBluetoothGattCallback onServicesDiscovered")
    // A null gatt still emits an event, with an empty service list; the status argument is not
    // passed on.
    events.tryEmit(ServicesDiscovered(gatt?.services ?: emptyList()))
  }

  /**
   * This overload receives the notified bytes directly, so they do not depend on the
   * characteristic's stored value.
   */
  override fun onCharacteristicChanged(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray
  ) {
    NamiLog.e("NamiBluetoothGattCallback onCharacteristicChanged")
    events.tryEmit(CharacteristicChanged(characteristic, value))
  }
}
