/*
 * Runs one cloud challenge exchange with the device: it wraps the request string in an encrypted
 * pairing message, writes it over the service channel and waits for the reply, then decrypts and
 * parses that reply. The cloud response bytes from the reply are returned as Base64 text.
 */
package ble.pairing

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.sdk.common.NamiLog
import android.util.Base64
import pairing.Pairing

class ChallengeDeviceCoroutine(
  private val service: NamiBluetoothService,
  private val request: String
) {

  companion object {

    private fun buildCloudRequest(
      request: String,
      pairingMessageBuilder: Pairing.PairingMessage.Builder
    ) {
      pairingMessageBuilder.cloudRequest = Pairing.CloudChallengeRequest.newBuilder()
          .setRequest(request)
          .build()
    }
  }


  @Throws(Exception::class)
  suspend operator fun invoke(): String {
    val writeMessage = service.encryptMessage { buildCloudRequest(request, it) }
    // A null channel and a null reply both end here, in this exception.
    val readBytes = service.channel?.writeData(writeMessage)
        ?: throw Exception("Challenge device writeCharacteristic returns no result")
    val readBytesDecrypted = service.decryptMessage(readBytes)
    val result = NamiAndroidProtobuf.parsePairingMessage(readBytesDecrypted)
        .cloudResponse.response

    // Base64.DEFAULT adds line breaks to longer output, so the returned string can contain
    // newlines.
    val response = Base64.encodeToString(result.toByteArray(), Base64.DEFAULT)
    NamiLog.e("NamiBluetoothService challengeDevice success $response")
    return response
  }
}
