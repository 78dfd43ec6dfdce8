/*
 * Fails a suspended characteristic write when the GATT status is not GATT_SUCCESS: it logs the
 * status and payload size, resumes the waiting coroutine with an exception, clears the notify
 * callback and unlocks the connection mutex, while a successful status does nothing here.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import android.bluetooth.BluetoothGattCharacteristic
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class WriteCharacteristicCallback(
    private val continuation: Continuation<Unit>,
    private val connection: BleClientImpl
) :
    Function2<BluetoothGattCharacteristic?, BluetoothOperationStatus, Unit> {
    override fun invoke(characteristic: BluetoothGattCharacteristic?, status: BluetoothOperationStatus) {
        if (status != BluetoothOperationStatus.GATT_SUCCESS) {
            NamiLog.e("NamiBleClient Write Characteristic fail " + status + " size " + characteristic?.value?.size + " <<<<--->>>> ")
            continuation.resumeWithException(Exception())
            connection.notifyCallback = null
            connection.mutex.unlock()
        }
    }

}
