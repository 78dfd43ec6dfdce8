/*
 * Feeds each notified chunk into the client's write buffer and, once the buffer holds a complete
 * message, either delivers it or parks it until the descriptor write is confirmed.
 */
package ble.pairing

import android.bluetooth.BluetoothGattCharacteristic
import kotlin.jvm.internal.Ref

class CharacteristicChangedHandler(
    private val client: BleClientImpl,
    private val notificationsEnabled: Ref.BooleanRef,
    private val notifyReady: Ref.BooleanRef,
    private val onValueChanged: OperationCallback,
    private val pendingValue: Ref.ObjectRef<ByteArray?>
) : Function2<BluetoothGattCharacteristic, ByteArray, Unit> {


    override fun invoke(characteristic: BluetoothGattCharacteristic, value: ByteArray) {

        // Incomplete or rejected chunks return without touching any flag, so only a finished
        // message counts.
        if (client.writeBuffer.receive(value).isSuccess && client.writeBuffer.isComplete()) {
            val newValue = if (client.writeBuffer.isComplete()) client.writeBuffer.receiving else null
            notificationsEnabled.element = true
            // Deliver now if the descriptor write already succeeded, otherwise keep the value for it.
            if (notifyReady.element) {
                onValueChanged.invoke(newValue, null)
            } else {
                pendingValue.element = newValue
            }
        }

    }
}
