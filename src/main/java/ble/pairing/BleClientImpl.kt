/*
 * Drives one BluetoothGatt connection through suspend operations. Each of requestMtu, connect,
 * writeData, discoverServices and enableNotifications locks a shared Mutex, stores handler objects
 * that hold its continuation in the callback fields, starts the GATT call, and suspends until one
 * of those handlers resumes it. Because of the Mutex, at most one operation waits at a time, so
 * the callback fields belong to that operation. writeData splits a payload into flagged BlePacket
 * frames with chunks of at most 509 or 511 bytes and sends them in one pass. A coroutine running
 * ConnectionEventCollector starts at construction, and close cancels it.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Build
import app.lifecycle2.BlePacket
import app.lifecycle2.FragmentReassembler
import app.lifecycle2.PacketFlags
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import nami.BleErrors
import java.util.UUID

class BleClientImpl(
  val gatt: BluetoothGatt,
  val gattCallback: NamiBluetoothGattCallback,
  dispatcher: CoroutineDispatcher,
) : BleChannel {
  var servicesCallback: ServicesDiscoveredCallback? = null
  /**
   * Every operation overwrites this slot with its own handler, so it refers to whichever operation
   * holds the mutex at the time.
   */
  var requestMtuCallback: ((Int, Int) -> Unit)? = null
  var mtuChangedCallback: MtuRequestCallback? = null
  var notificationCallback: DescriptorWriteHandler? = null
  var writeCallback: WriteCharacteristicCallback? = null
  var notifyCallback: ((BluetoothGattCharacteristic, ByteArray) -> Unit)? = null
  /**
   * Starts empty, so writeData and enableNotifications throw until this list has been assigned.
   */
  var characteristics: List<BluetoothGattCharacteristic> = emptyList()

  /**
   * Carries the outgoing byte array, and the offset of the next unsent byte, from one packet to
   * the next during writeData.
   */
  val writeBuffer = FragmentReassembler()
  val scope: CoroutineScope? = CoroutineScope(SupervisorJob() + dispatcher)
  /**
   * Every operation locks this before it installs handlers. It is not reentrant, so an operation
   * that started another while holding it would suspend forever.
   */
  val mutex = Mutex()

  /**
   * Every suspend operation except connect throws DisconnectedError while this is true.
   */
  var closed = false

  init {
    NamiLog.e("NamiBleClientImpl init ${scope?.coroutineContext}")

    // The empty handler discards any exception the collector throws, and the SupervisorJob keeps
    // that failure from cancelling the scope.
    val launchCommunicationConnectionEventLoop = { scope?.launch(CoroutineExceptionHandler { _, _ -> }) { ConnectionEventCollector(this@BleClientImpl) } }

    launchCommunicationConnectionEventLoop()
  }

  override suspend fun requestMtu(mtu: Int) {
    if (closed) {
      throw BleErrors.DisconnectedError
    }

    // the mutex is released by the callbacks once the operation has finished
    mutex.lock()
    // Both handlers receive the same continuation, so only one of them may resume it, because a
    // second resume throws IllegalStateException.
    suspendCoroutine { cont ->
      requestMtuCallback = RequestMtuCallback(cont, this)
      mtuChangedCallback = MtuRequestCallback(cont, this)
      gatt.requestMtu(mtu)
    }
  }

  override suspend fun connect() {
    mutex.lock()
    NamiLog.e("NamiBleClientImpl connecting to device")
    // Makes no GATT call itself. It only waits until the ConnectCallback stored in
    // requestMtuCallback resumes the continuation.
    suspendCoroutine { cont ->
      requestMtuCallback = ConnectCallback(cont, this)
    }
  }

  override suspend fun writeData(bs: ByteArray): ByteArray? {
    if (closed) {
      throw BleErrors.DisconnectedError
    }
    // UUID.toString yields lowercase hex, so the literal is lowercased before the comparison. The
    // characteristic must also advertise PROPERTY_WRITE.
    val characteristic =
      characteristics.firstOrNull {
        it.hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE) && it.uuid.toString() == "18EE2EF5-263D-4559-959F-4F9C429F9D11".lowercase()
      } ?: throw Exception("Characteristic cannot be written to")

    // Writes without response when the characteristic allows it, otherwise with response.
    val writeSingleValueType =
      if (characteristic.hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE))
        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
      else
        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT

    // Taken only after the lookups, so a lookup failure throws without holding the mutex.
    mutex.lock()
    // The continuation goes to all three handlers, and the returned bytes are whatever the
    // resuming handler supplies.
    return suspendCoroutine { cont ->
      requestMtuCallback = CharacteristicWriteCallback(cont, this)
      notifyCallback = WriteNotificationHandler(cont, this)
      writeCallback = WriteCharacteristicCallback(cont, this)
      writeBuffer.currentBufferRequestMtu = bs
      // indexOf of the first byte's own value is always 0, so sending starts at offset 0.
      writeBuffer.lastIndexOfBufferRequestMtu = bs.indexOf(bs.first())

      // write each package
      var hasNext = true
      // Each pass either emits the next packet or, once the offset reaches the buffer size, clears
      // hasNext so the following pass breaks. Packets are issued back to back, with no wait for a
      // write callback in between.
      while (true) {
        if (!hasNext) {
          val pending = writeBuffer.currentBufferRequestMtu
          if (pending == null || pending.size == writeBuffer.lastIndexOfBufferRequestMtu) {
            NamiLog.e("NamiBleClient wrote to characteristic ${bs.size} bytes")
            break
          }
        }
        val buffer = writeBuffer.currentBufferRequestMtu
        val start = writeBuffer.lastIndexOfBufferRequestMtu
        val packageValue =
          if (buffer != null && buffer.size != start) {
            val isFirst = start == 0
            // The first packet leaves room for 509 payload bytes and later ones for 511. For
            // example, 1200 bytes go out as 0..509 (bit 0), 509..1020 (bit 1) and 1020..1200 (bits
            // 1 and 2).
            val maxPayload = 512 - (if (isFirst) 3 else 1)
            val end = if (buffer.size < start + maxPayload) buffer.size else start + maxPayload
            // bit 0: first package, bit 1: following package, bit 2: last package
            val flags = PacketFlags()
            if (isFirst) {
              flags.bits.set(0)
            } else {
              flags.bits.set(1)
            }
            // This holds exactly when the chunk reaches the end of the buffer, so a payload that
            // fits in one packet gets bits 0 and 2.
            if (end == buffer.lastIndex + 1) {
              flags.bits.set(2)
            }
            // The packet stores the whole payload length, not the chunk length, converted to a
            // Short, so lengths above 32767 do not survive the conversion.
            val packet = BlePacket(flags, buffer.size.toShort(), buffer.copyOfRange(start, end))
            writeBuffer.lastIndexOfBufferRequestMtu = end
            packet.toByteArray()
          } else {
            null
          }
        if (packageValue == null) {
          hasNext = false
          continue
        }
        NamiLog.e("NamiBleClient wrote a package: ${packageValue.size} - type $writeSingleValueType")
        // Below Android 13, the value and write type are set on the characteristic before the
        // older writeCharacteristic call. From 13 on, they are passed as arguments.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          characteristic.value = packageValue
          characteristic.writeType = writeSingleValueType

          gatt.writeCharacteristic(characteristic)
        } else {
          gatt.writeCharacteristic(characteristic, packageValue, writeSingleValueType)
        }
      }
    }
  }

  override fun close() {
    // Disconnects before close releases the client, then cancels the scope to stop the collector
    // coroutine.
    gatt.disconnect()
    gatt.close()
    scope?.cancel()
  }

  override suspend fun discoverServices() {
    if (closed) {
      throw BleErrors.DisconnectedError
    }

    mutex.lock()
    // ConnectionStateListener and ServicesDiscoveredCallback share this one continuation.
    suspendCoroutine { cont ->
      requestMtuCallback = ConnectionStateListener(cont, this)
      servicesCallback = ServicesDiscoveredCallback(cont, this)
      gatt.discoverServices()
    }
  }

  override suspend fun enableNotifications() {
    if (closed) {
      throw BleErrors.DisconnectedError
    }
    // Uses the same lowercase comparison as writeData, but no property is required. A missing
    // characteristic or descriptor throws before the mutex is taken.
    val characteristic =
      characteristics.firstOrNull {
        it.uuid.toString() == "18EE2EF5-263D-4559-959F-4F9C429F9D12".lowercase()
      } ?: throw Exception("Can not enable notification")

    val clientCharacteristicConfig = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    val descriptor =
      characteristic.getDescriptor(clientCharacteristicConfig)
        ?: throw Exception("Can not enable notification")

    mutex.lock()
    suspendCoroutine { cont ->
      if (!gatt.setCharacteristicNotification(characteristic, true)) {
        cont.resumeWithException(Exception("Can not enable notification"))
        mutex.unlock()
        return@suspendCoroutine
      }

      // Indication is chosen when the characteristic supports both indication and notification.
      val value =
        if (characteristic.hasProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)) {
          BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        } else if (characteristic.hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
          BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
          null
        }
      if (value == null) {
        cont.resumeWithException(Exception("${characteristic.uuid} doesn't support notifications/indications"))
        mutex.unlock()
        return@suspendCoroutine
      }

      val charCallback = OperationCallback(cont, this)
      // These refs are mutable state shared by CharacteristicChangedHandler and
      // DescriptorWriteHandler, and both report through the same OperationCallback.
      val expectedSize = Ref.IntRef()
      val responseBuffer = Ref.ObjectRef<ByteArray>()
      val receivedSize = Ref.IntRef()

      requestMtuCallback = ReadContinuation(cont, this)
      notifyCallback = CharacteristicChangedHandler(this, expectedSize, receivedSize, charCallback, responseBuffer)
      notificationCallback = DescriptorWriteHandler(expectedSize, charCallback, responseBuffer, receivedSize)
      // The same Android 13 split as the characteristic write, applied here to the descriptor.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        descriptor.value = value
        gatt.writeDescriptor(descriptor)
      } else {
        gatt.writeDescriptor(descriptor, value)
      }
    }
  }
}
