package securechannel

import app.bluetooth.Result2
import kotlinx.coroutines.flow.Flow

/**
 * Represents an encrypted messaging channel.
 */
interface SecureChannel {

    /**
     * Encrypts the given [messageToSend] using an internal [AeadCipher].
     * The message counter will increase for this channel on a successful
     * encryption.
     *
     * @param messageToSend The message that should be sent.
     *
     * @return A [Result2] which contains the message counter followed by the
     * encrypted message as a byte array. The result will be a [Result2.Error]
     * if there was any problem during encryption and the message cannot be
     * encrypted.
     */
    fun encrypt(messageToSend: ByteArray): Result2<ByteArray, Unit>

    /**
     * Decrypts the given [receivedMessage] using an internal [AeadCipher].
     *
     * @param receivedMessage The message that was received from another
     * device. This should start with the sender's message counter.
     *
     * @return A [Result2] which contains the decrypted message as a byte array.
     * The result will be a [Result2.Error] if there was any problem during decryption.
     */
    fun decrypt(receivedMessage: ByteArray): Result2<ByteArray, Unit>

    /**
     * A [Flow] that emits any channel events as they occur.
     */
    val events: Flow<ChannelEvent>
}
