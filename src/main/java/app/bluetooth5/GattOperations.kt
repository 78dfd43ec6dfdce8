package app.bluetooth5

import android.bluetooth.BluetoothDevice
import app.ble.parse.ParsedDataDispatcher
import bluetooth.BluetoothStateSource
import java.util.UUID

interface GattOperations : BluetoothStateSource, GattStateFlows {
    /**
     * Registers notification handler for a set of GATT characteristic UUIDs.
     * @param handlers Map of characteristic UUIDs to their respective dispatchers.
     */
    fun registerNotificationHandlers(
        handlers: Map<UUID, ParsedDataDispatcher<*>>
    )

    /**
     * Performs a GATT characteristic operation.
     * @param serviceUUID UUID of the service
     * @param characteristicUUID UUID of the characteristic
     * @param descriptorNotificationConstants Constants for descriptor values (notification/indication)
     * @param task Task to be executed
     */
    fun performGattCharacteristicOperation(
        serviceUUID: UUID,
        characteristicUUID: UUID,
        descriptorNotificationConstants: GattDescriptorValues = BluetoothDescriptorValues,
        task: GattTaskCallback.() -> Unit
    )

    /**
     * Connect to the Bluetooth device.
     * @param bluetoothDevice Bluetooth device to connect to
     * @param autoConnect Whether to auto-connect to the device
     */
    fun connect(bluetoothDevice: BluetoothDevice, autoConnect: Boolean)

    /**
     * Disconnect from the Bluetooth GATT service.
     */
    fun disconnect()

    /**
     * Reports the progress of one queued characteristic operation, from start to completion or
     * failure.
     */
    interface GattTaskCallback {
        /**
         * Method to be called when the GATT task operation starts
         */
        fun onOperationStarted()
        /**
         * Method to be called when the GATT characteristic value is received
         * @param newValue New value of the characteristic
         */
        fun onValueReceived(newValue: ByteArray)
        /**
         * Method to be called when the GATT task operation completes successfully
         */
        fun onOperationComplete()
        /**
         * Method to be called when the GATT task operation fails
         */
        fun onOperationFailed()
    }
}
