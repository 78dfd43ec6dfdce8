/*
 * Handles a descriptor-write result, using shared Ref cells so a value and the write confirmation
 * may arrive in either order.
 */
package ble.pairing

import android.bluetooth.BluetoothGattDescriptor
import kotlin.jvm.internal.Ref
import nami.NamiBleException

class DescriptorWriteHandler(
    private val successFlag: Ref.BooleanRef,
    private val resultCallback: OperationCallback,
    private val resultRef: Ref.ObjectRef<ByteArray?>,
    private val readyFlag: Ref.BooleanRef
) : Function2<BluetoothGattDescriptor?, BluetoothOperationStatus, Unit> {

    override fun invoke(descriptor: BluetoothGattDescriptor?, bluetoothOperationStatus: BluetoothOperationStatus) {
        // If a value arrived first, successFlag is true and resultRef is delivered with no error;
        // otherwise only readyFlag is set.
        if (bluetoothOperationStatus == BluetoothOperationStatus.GATT_SUCCESS) {
            // Deliver a value that already arrived, otherwise mark the descriptor write as done.
            if (successFlag.element) {
                resultCallback.invoke(resultRef.element, null)
            } else {
                readyFlag.element = true
            }
        } else {
            // A failure delivers an error and no value, whatever is waiting.
            resultCallback.invoke(null, NamiBleException(bluetoothOperationStatus))
        }
    }
}
