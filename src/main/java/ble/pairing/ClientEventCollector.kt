/*
 * Routes each GATT event from the client's event flow to the matching callback on the client, one
 * event at a time as the flow emits. Every callback is optional: when one is unset the event is
 * only logged and then dropped.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import kotlinx.coroutines.flow.FlowCollector

class ClientEventCollector(private val client: BleClientImpl) : FlowCollector<BluetoothOperationResult> {
    override suspend fun emit(result: BluetoothOperationResult) {
        handleEvent(result)
    }

    private fun handleEvent(event: BluetoothOperationResult) {
        // Logs every event at error level before dispatch.
        NamiLog.e("NamiBleClientImpl init NamiClientGattEvent $event")

        when (event) {
            is ConnectionStateChanged -> {
                val state = event.bluetoothGattState
                if (state == BluetoothGattState.STATE_DISCONNECTED) {
                    // Set before the callback runs, so code reacting to the disconnect already
                    // sees the client as closed.
                    client.closed = true
                }
                // Connection changes go to requestMtuCallback with status first, then state.
                client.requestMtuCallback?.invoke(
                    event.bluetoothGattStatus,
                    state
                )
            }

            is ServicesDiscovered -> {
                client.servicesCallback?.invoke(event.services)
            }

            is MtuChangedResult -> {
                client.mtuChangedCallback?.onMtuRequestResult(
                    event.mtu,
                    event.status
                )
            }

            is DescriptorWriteResult -> {
                client.notificationCallback?.invoke(
                    event.descriptor,
                    event.status
                )
            }

            is CharacteristicChanged -> {
                client.notifyCallback?.invoke(event.characteristic, event.value)
            }

            is CharacteristicWrite -> {
                client.writeCallback?.invoke(event.characteristic, event.bluetoothOperationStatus)
            }
        }
    }
}
