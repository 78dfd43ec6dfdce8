/*
 * Turns an MTU-change notification into the result of a suspended MTU request. GATT_SUCCESS
 * resumes the waiting coroutine with true, and any other status resumes it with a NamiBleException
 * built from that status.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import nami.NamiBleException

class MtuRequestCallback(
  private val continuation: Continuation<Boolean>,
  private val client: BleClientImpl
) : (
  Int,
  BluetoothOperationStatus
) -> Unit {

  /**
   * Resumes the pending MTU request with the result of the MTU change
   * and releases the client lock
   */
  internal fun onMtuRequestResult(mtu: Int, operationStatus: BluetoothOperationStatus) {
    // This is logged on every call, including calls with a failed status.
    NamiLog.e("NamiBleClient REQUEST MTU SUCCESS $mtu")
    if (operationStatus == BluetoothOperationStatus.GATT_SUCCESS) {
      continuation.resume(true)
    } else {
      continuation.resumeWithException(NamiBleException(operationStatus))
    }
    // Both branches then clear mtuChangedCallback and unlock the client mutex, so the requester
    // must hold that mutex.
    client.mtuChangedCallback = null
    client.mutex.unlock()
  }

  override fun invoke(
    mtu: Int,
    status: BluetoothOperationStatus
  ) {
    onMtuRequestResult(mtu, status)
  }
}
