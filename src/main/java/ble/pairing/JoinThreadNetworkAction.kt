package ble.pairing

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import com.google.protobuf.ByteString
import pairing.Pairing

/**
 * Client action used to join the client to
 * - a thread border router network
 */
class JoinThreadNetworkAction(
    private val client: NamiBluetoothService,
    /**
     * operationalDataset - The operational dataset of the Thread network to join
     */
    private val operationalDataset: ByteArray
) {
    /**
     * Sends the encrypted JoinThreadNetwork request, waits for a single reply and returns its
     * external IPv6 address. A reply of any other type throws PairingError; a missing Bluetooth
     * client or a null response throws a plain Exception.
     */
    suspend fun join(): ByteString {
        val result = client.encryptMessage { joinThreadNetworkBuilder ->
            addJoinThreadNetwork(operationalDataset,joinThreadNetworkBuilder)
        }

        client.bleClient?.let { client ->
            val response = (client as BleClientImpl).writeData(result)
            response?.let {
                val decryptedData = this.client.decryptMessage(response)

                // Filter out if this message is not a thread join finished
                val message = NamiAndroidProtobuf.parsePairingMessage(decryptedData)
                NamiLog.e("NamiBluetoothService joinThreadNetwork payloadCase - ${message.payloadCase} ==  ${message.hasThreadJoinFinished()}  - ip ${message.threadJoinFinished.externalIp6Address}", "2.2.1")
                if(!message.hasThreadJoinFinished())
                {
                    // Not the expected message type
                    throw PairingError(PairingErrorCode.UnExpectedMessageFromDevice)
                }


                // This returns from join itself, not just from the let lambda.
                return message.threadJoinFinished.externalIp6Address

            } ?: run {
                throw Exception()
            }
        } ?: run {
            throw Exception()
        }
    }

    companion object {
        /**
         * Sets a JoinThreadNetwork request carrying the operational dataset on the pairing message.
         */

        fun addJoinThreadNetwork(
            operationalDataset: ByteArray,
            messageBuilder: Pairing.PairingMessage.Builder
        ) {
            // ByteString.copyFrom copies the bytes, so later changes to operationalDataset do not
            // alter the built request.
            Pairing.JoinThreadNetwork.newBuilder().apply {
                this.setOperationalDataset(
                    com.google.protobuf.ByteString.copyFrom(operationalDataset)
                )
            }.also {
                // Assigning this on the caller's builder makes JoinThreadNetwork the message
                // payload.
                messageBuilder.joinThreadNetwork = it.build()
            }
        }
    }
}
