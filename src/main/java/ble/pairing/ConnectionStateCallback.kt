/*
 * Fails a suspended BLE operation when the link drops: on STATE_DISCONNECTED it resumes the
 * waiting coroutine with BleErrors.timeoutError, and every other state is ignored.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import nami.BleErrors

internal class ConnectionStateCallback(
    private val continuation: Continuation<Unit>,
    private val connection: BleClientImpl
) :
    Function2<BleConnectionState, BluetoothGattState, Unit> {
    override fun invoke(connectionState: BleConnectionState, bluetoothGattState: BluetoothGattState) {
        NamiLog.e("NamiBleClient enableNotification onConnectionStateChangedCallback " + bluetoothGattState)
        if (bluetoothGattState == BluetoothGattState.STATE_DISCONNECTED) {
            continuation.resumeWithException(BleErrors.timeoutError)
            // Clears the connection's pending callbacks and then unlocks its mutex, which frees
            // the lock for the next operation.
            connection.requestMtuCallback = null
            connection.notifyCallback = null
            connection.notificationCallback = null
            connection.mutex.unlock()
        }
    }

}
