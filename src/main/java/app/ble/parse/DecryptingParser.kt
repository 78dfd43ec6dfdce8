package app.ble.parse

import app.bluetooth.Result2
import securechannel.SecureChannel

/**
 * Decorator for a [CharacteristicParser] that decrypts the data before handing it off to another
 * [CharacteristicParser]
 *
 * @param decryptor The [SecureChannel] used to decrypt the data.
 * @param characteristicsParser The back-end [CharacteristicParser] called after decryption
 */
class DecryptingParser<out T>(
    private val decryptor: SecureChannel,
    private val characteristicsParser: CharacteristicParser<T>,
) : CharacteristicParser<T> {
    /**
     * Any non-Success decrypt result returns null, so callers can't tell a decryption failure from
     * data the inner parser rejected. The inner parser sees only plaintext.
     */
    override fun parse(bytes: ByteArray): T? = when (val result = decryptor.decrypt(bytes)) {
        is Result2.Success -> characteristicsParser.parse(result.data)
        else -> null
    }
}
