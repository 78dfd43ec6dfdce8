/*
 * Parses raw protobuf bytes into a Message, PairingMessage or ThreadNetworkCredentials, and each
 * parser throws on malformed input. pelleVoMessage first Base64-decodes a string, then parses the
 * result as a Message.
 */
package ai.nami.android.protobuf

import android.util.Base64

import nami.localmsgs.v1.Localmsgs.Message
import nami.localmsgs.v1.Localmsgs.ThreadNetworkCredentials

import pairing.Pairing.PairingMessage

object NamiAndroidProtobuf {
    fun parsePelleVoMessage(payload: ByteArray): Message =
        Message.parseFrom(payload)

    fun parsePairingMessage(payload: ByteArray): PairingMessage =
        PairingMessage.parseFrom(payload)

    fun parseThreadCredentialMessage(payload: ByteArray): ThreadNetworkCredentials =
        ThreadNetworkCredentials.parseFrom(payload)

    fun pelleVoMessage(payload: String): Message =
        parsePelleVoMessage(
            Base64.decode(payload, Base64.DEFAULT)
        )
}
