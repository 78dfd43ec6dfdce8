/*
 * Watches connection-state changes while an MTU request is pending. If the device disconnects, the
 * request fails with BleErrors.timeoutError.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import nami.BleErrors

internal class RequestMtuCallback(
  private val continuation: Continuation<Boolean>,
  private val client: BleClientImpl
) : (BleConnectionState, BluetoothGattState) -> Unit {

  /**
   * Connection state changes from device peripheral
   * A disconnect fails the pending MTU request and releases the client lock
   */
  private fun onConnectionStateChanged(
    status: BleConnectionState,
    bluetoothGattState: BluetoothGattState
  ) {
    NamiLog.e("NamiBleClient requestMtu onConnectionStateChangedCallback $bluetoothGattState")
    // Every other state, including connected, is ignored. The coroutine stays suspended, the
    // callback stays installed and the mutex stays held.
    if (bluetoothGattState == BluetoothGattState.STATE_DISCONNECTED) {
      // A disconnect is reported as the timeout error rather than as a separate disconnect error.
      continuation.resumeWithException(BleErrors.timeoutError)
      client.requestMtuCallback = null
      client.mutex.unlock()
    }
  }

  override fun invoke(
    status: BleConnectionState,
    bluetoothGattState: BluetoothGattState
  ) {
    onConnectionStateChanged(status, bluetoothGattState)
  }
}
