/*
 * Turns a connection-state notification into the result of a suspended connect. The waiting
 * coroutine receives true only when the status is SUCCESS and the state is STATE_CONNECTED; every
 * other pair gives false.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConnectCallback(
  private val continuation: Continuation<Boolean>,
  private val client: BleClientImpl
) : (BleConnectionState, BluetoothGattState) -> Unit {

  /**
   * Resumes the pending connect with whether the GATT connection succeeded,
   * then releases the client lock
   */
  private fun onConnectResult(
    bluetoothGattStatus: BleConnectionState,
    bluetoothGattState: BluetoothGattState
  ) {
    NamiLog.e("NamiBleClientImpl connect bluetoothGattStatus ${bluetoothGattStatus::class.java.canonicalName} bluetoothGattState ${bluetoothGattState::class.java.canonicalName}")
    continuation.resume(
        bluetoothGattStatus == BleConnectionState.SUCCESS && bluetoothGattState == BluetoothGattState.STATE_CONNECTED)
    // After resuming, it clears the client's requestMtuCallback slot and unlocks the client mutex,
    // so the connect caller must hold that mutex before this runs.
    client.requestMtuCallback = null
    client.mutex.unlock()
  }

  override fun invoke(bluetoothGattStatus: BleConnectionState, bluetoothGattState: BluetoothGattState) {
    onConnectResult(bluetoothGattStatus, bluetoothGattState)
  }
}
