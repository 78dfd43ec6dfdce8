/*
 * Encrypts and decrypts messages with an AeadCipher, prefixing each outgoing ciphertext with its
 * counter bytes and reading the first 8 bytes of each incoming frame as the sender's counter. Both
 * directions build the nonce from counter bytes followed by the two session IDs, so both ends must
 * agree on the counter for decryption to succeed. Outgoing counters are prover-side, while
 * incoming ones must decode as verifier-side and must not repeat an accepted count. Each rejection
 * logs a warning, emits FAILURE and returns Result2.Error.
 */
package securechannel

import app.bluetooth.Result2
import crypto.AeadCipher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.util4.Logger2 as Logger
import pake.model.SequenceCounter
import pake.model.toBytes

internal class SecureChannelImpl(
    private val initiatorSessionId: ByteArray,
    private val responderSessionId: ByteArray,
    private val encryptorDecryptor: AeadCipher,
) : SecureChannel {

    /**
     * Counter for this side's outgoing messages.
     */
    private val messageCounter = SequenceCounter(SequenceCounter.Direction.PROVER)

    /**
     * Counts of incoming messages that decrypted successfully, kept for the channel's lifetime to
     * reject repeats.
     */
    private val receivedCounterValues = mutableSetOf<Long>()

    /**
     * With replay = 1 and DROP_OLDEST, tryEmit succeeds without suspending, and a collector that
     * subscribes late still receives the latest event.
     */
    private val _events = MutableSharedFlow<ChannelEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val events: Flow<ChannelEvent> = _events.asSharedFlow()

    override fun encrypt(messageToSend: ByteArray): Result2<ByteArray, Unit> {
        val nonce = buildNonce(messageCounter)
        val encryptedMessage = encryptorDecryptor.encrypt(
            plaintext = messageToSend,
            iv = nonce
        )

        val encryptionResult = if (encryptedMessage == null) {
            Logger.logWarning("Error occurred while encrypting the message")

            emitFailure()
            return Result2.Error(Unit)
        } else {
            Result2.Success(
                messageCounter.toBytes() + encryptedMessage
            )
        }

        // Reached only on success: the error branch returns early, so a failed encryption leaves
        // the counter, and so the nonce, unchanged for the next attempt.
        messageCounter.increment()
        return encryptionResult
    }

    override fun decrypt(receivedMessage: ByteArray): Result2<ByteArray, Unit> {

        // A frame needs more than 8 bytes, 8 for the counter plus at least one payload byte; a
        // 9-byte frame yields a 1-byte payload.
        if (!hasValidLength(receivedMessage)) {
            Logger.logWarning("Error occurred while decrypting the message. Invalid message size received")

            emitFailure()
            return Result2.Error(Unit)
        }

        val theirMessageCounter = parseCounter(receivedMessage)

        // Frames carrying a prover-direction counter, the direction this side sends with, are
        // rejected.
        if (theirMessageCounter.direction != SequenceCounter.Direction.VERIFIER) {
            Logger.logWarning("Error occurred while decrypting the message. Received message from invalid device")

            emitFailure()
            return Result2.Error(Unit)
        }

        if (theirMessageCounter.count in receivedCounterValues) {
            Logger.logWarning("Error occurred while decrypting the message. Repeated message counter received")

            emitFailure()
            return Result2.Error(Unit)
        }

        val nonce = buildNonce(theirMessageCounter)
        val messagePayload = extractPayload(receivedMessage)

        val decryptedMessage = encryptorDecryptor.decrypt(
            ciphertext = messagePayload,
            iv = nonce
        )

        val decryptionResult = if (decryptedMessage == null) {
            Logger.logWarning("Error occurred while decrypting the message")

            emitFailure()
            return Result2.Error(Unit)
        } else {
            // The count is recorded only after decryption succeeds, so a frame that fails to
            // decrypt does not use up its counter value.
            receivedCounterValues += theirMessageCounter.count
            Result2.Success(decryptedMessage)
        }

        return decryptionResult
    }

    private fun buildNonce(counter: SequenceCounter): ByteArray =
        counter.toBytes() + initiatorSessionId + responderSessionId

    private fun parseCounter(byteArray: ByteArray): SequenceCounter =
        byteArray.sliceArray(0 until 8).decodeCounter()

    private fun hasValidLength(byteArray: ByteArray): Boolean =
        byteArray.size > 8

    private fun extractPayload(receivedMessage: ByteArray): ByteArray =
        receivedMessage.sliceArray(8 until receivedMessage.size)

    // Reads a big-endian counter; a set top bit marks a counter from the verifier side.
    private fun ByteArray.decodeCounter(): SequenceCounter {
        // Each byte is masked with 0xff before shifting so bytes at or above 0x80 do not
        // sign-extend; byte -1 contributes 255, not -1.
        val value = ((this[0].toLong() and 0xffL) shl 56) or
            ((this[1].toLong() and 0xffL) shl 48) or
            ((this[2].toLong() and 0xffL) shl 40) or
            ((this[3].toLong() and 0xffL) shl 32) or
            ((this[4].toLong() and 0xffL) shl 24) or
            ((this[5].toLong() and 0xffL) shl 16) or
            ((this[6].toLong() and 0xffL) shl 8) or
            (this[7].toLong() and 0xffL)
        // Long.MIN_VALUE has only the top bit set, so this tests that bit; the value is passed on
        // with the bit still set.
        val direction = if ((value and Long.MIN_VALUE) == 0L) {
            SequenceCounter.Direction.PROVER
        } else {
            SequenceCounter.Direction.VERIFIER
        }
        return SequenceCounter(direction, value)
    }

    private fun emitFailure() {
        _events.tryEmit(ChannelEvent.FAILURE)
    }

    /**
     * Session IDs use contentEquals because == on ByteArray compares references; the cipher is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecureChannelImpl) return false

        return initiatorSessionId.contentEquals(other.initiatorSessionId) &&
            responderSessionId.contentEquals(other.responderSessionId) &&
            encryptorDecryptor == other.encryptorDecryptor
    }
}
