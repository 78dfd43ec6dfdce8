/*
 * Fixed UUID strings for a Bluetooth service, characteristic and descriptor.
 */
package app.ble

object BleUuids {
    private val descriptorUuid = "00002902-0000-1000-8000-00805f9b34fb"
    val serviceUuid = "3420d81a-af2c-11e5-bf7f-feff819cdc9f"
    val characteristicUuid = "EE8732B3-2D52-409B-9084-70AD31F6C790"
}
