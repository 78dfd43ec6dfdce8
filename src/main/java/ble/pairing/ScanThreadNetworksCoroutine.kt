/*
 * Asks the device for a Thread network scan over the encrypted pairing channel and returns the
 * results from its reply. The request is an empty ScanThreadNetworks message. The reply is
 * decrypted and parsed, and it must contain threadScanResults.
 */
package ble.pairing

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import pairing.Pairing

class ScanThreadNetworksCoroutine(private val service: NamiBluetoothService) {

  companion object {
    private fun addScanThreadNetworksRequest(pairingMessageBuilder: Pairing.PairingMessage.Builder) {
      pairingMessageBuilder.scanThreadNetworks = Pairing.ScanThreadNetworks.newBuilder().build()
    }
  }

  @Throws(Exception::class)
  suspend operator fun invoke(): List<Pairing.ScanResult>? {
    val writeMessage = service.encryptMessage { addScanThreadNetworksRequest(it) }
    // A missing channel or a null reply throws an Exception with an empty message.
    val readBytes = service.channel?.writeData(writeMessage)
        ?: throw Exception("")
    val readBytesDecrypted = service.decryptMessage(readBytes)
    val pairingMessage = NamiAndroidProtobuf.parsePairingMessage(readBytesDecrypted)
    NamiLog.e("NamiBluetoothService scanThreadNetworks ${pairingMessage.hasThreadScanResults()}", "2.2.1")
    // A reply of any other kind raises PairingError with UnExpectedMessageFromDevice instead of
    // returning null.
    if (!pairingMessage.hasThreadScanResults()) throw  PairingError(PairingErrorCode.UnExpectedMessageFromDevice)
    return pairingMessage.threadScanResults.scanResultsList
  }
}
