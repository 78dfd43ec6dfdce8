package security.pake

/**
 * Interface responsible for all crypto-specific operations.
 */
interface PakeCipher {

    /**
     * The length of the derived shared key.
     */
    val sharedKeyLength: Int

    /**
     * The returned length of [hash].
     */
    val hashLength: Int

    /**
     * @param byteArrayToFill when function returns, this array will have its values from 0 to size replaced
     * with random values.
     */
    fun fillRandomBytes(byteArrayToFill: ByteArray)
    /**
     * A null return means the operation failed. PakeClientImpl turns null into GENERIC_ERROR or
     * into a failed Pake2 verification.
     */
    fun hkdfExpand(key: ByteArray, salt: ByteArray?, info: ByteArray?, outputLengthBytes: Int): ByteArray?
    fun hash(data: ByteArray): ByteArray?
    fun pbkdf2(password: String, salt: ByteArray, iterationCount: Int, keyLengthBits: Int): ByteArray?
    fun computeMac(key: ByteArray, message: ByteArray): ByteArray?
}
