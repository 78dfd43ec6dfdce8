/*
 * Sends the cloud challenge to the device and reports whether the device accepted it. It decodes
 * the three Base64 fields of the cloud data and packs them with the server key into a
 * CloudChallengePayload inside an encrypted message. It then writes that message over the
 * service's channel and parses the decrypted reply as a PairingMessage.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.pairing.model.PairingDataCloud
import android.util.Base64
import com.google.protobuf.ByteString
import pairing.Pairing

class PairingCloudCoroutine(
  private val cloud: PairingDataCloud,
  private val service: NamiBluetoothService,
) {
  suspend fun run(): Boolean {
    // Base64.decode throws IllegalArgumentException on malformed input, and that exception
    // propagates out of run.
    val ciphertextBytes = Base64.decode(cloud.ciphertext.toByteArray(), Base64.DEFAULT)
    val ivBytes = Base64.decode(cloud.iv.toByteArray(), Base64.DEFAULT)
    val authTagBytes = Base64.decode(cloud.authTag.toByteArray(), Base64.DEFAULT)
    val cloudPacket =
      service.encryptMessage { builder ->
        builder.cloudPayload =
          Pairing.CloudChallengePayload.newBuilder()
            .setCiphertext(ByteString.copyFrom(ciphertextBytes))
            .setIv(ByteString.copyFrom(ivBytes))
            .setAuthTag(ByteString.copyFrom(authTagBytes))
            .setPublicKey(cloud.serverKey)
            .build()
      }
    // Throws here when the channel is null or writeData returns null.
    val writeResponse =
      service.channel?.writeData(cloudPacket)
        ?: throw Exception("")

    val response = Pairing.PairingMessage.parseFrom(service.decryptMessage(writeResponse))

    // True only when the reply carries the cloudOk field.
    val ok = response.hasCloudOk()
    NamiLog.e("NamiBluetoothService pairDevice done $ok")
    return ok
  }
}
