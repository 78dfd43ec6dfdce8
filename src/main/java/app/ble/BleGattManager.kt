package app.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanFilter
import android.content.Context
import app.ble2.Bluetooth
import bluetooth2.AuthState
import java.util.UUID

/**
 * The reader controller's steps, each handed to [Bluetooth], which emits their outcomes on
 * [BleEventBus]: bind configures the adapter with the scan filters, status starts a scan, connect
 * and discoverServices open the reader, enableNotifications subscribes to its characteristic, and
 * disconnect (after the notification descriptor is written) requests the link's MTU, whose change
 * completes the setup. pause resets the adapter state and unbind tears it down.
 */
object BleGattManager {

    fun bind(context: Context, filters: ArrayList<ScanFilter>) = Bluetooth.configure(context, filters)

    fun status(): AuthState = Bluetooth.startScan()

    fun stopScan() = Bluetooth.stopScan()

    fun connect(context: Context, device: BluetoothDevice): AuthState = Bluetooth.connect(context, device)

    fun connectedDevice(): BluetoothDevice? = Bluetooth.device

    fun discoverServices(gatt: BluetoothGatt?, services: ArrayList<UUID>, characteristics: ArrayList<UUID>): AuthState =
        Bluetooth.discoverServices(gatt, services, characteristics)

    fun enableNotifications(characteristicUuid: UUID, gatt: BluetoothGatt): AuthState =
        Bluetooth.enableNotifications(characteristicUuid, gatt)

    fun disconnect(gatt: BluetoothGatt?): AuthState = Bluetooth.requestMtu(gatt)

    fun sendPacket(packet: ByteArray, characteristicUuid: UUID): AuthState =
        Bluetooth.writeCharacteristic(packet, characteristicUuid)

    fun pause() = Bluetooth.reset()

    fun unbind(context: Context) = Bluetooth.teardown(context)
}
