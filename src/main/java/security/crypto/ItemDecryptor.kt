package security.crypto

/**
 * Contract for turning one encrypted string item into its plaintext string.
 */
interface ItemDecryptor
{
    fun decrypt(encryptedItem: String): String
}
