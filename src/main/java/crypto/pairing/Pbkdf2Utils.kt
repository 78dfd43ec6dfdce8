package crypto.pairing

import crypto.pairing.HashAlgorithm as CallEvent
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Pbkdf2Utils {

    /**
     * PBKDF2WithHmac*.
     * Always derives a key of 32 bytes.
     *
     * @param password User password as byte array.
     * @param salt The salt (Often also called "Seed"). Care should be taken that this has sufficient entropy.
     * @param iterations Number of iterations of the algorithm. Translates directly to execution time and is essential for the complexity of brute-force attacks.
     * @param algorithm HMAC algorithm.
     */
    fun pbkdf2(password: ByteArray, salt: ByteArray, iterations: Int, algorithm: CallEvent): ByteArray {
        // Zero or negative iterations would leave each block undefined, so they are rejected.
        if (iterations <= 0) {
            throw IllegalArgumentException("iterations must be > 0")
        }
        val algorithmName = when (algorithm) {
            CallEvent.SHA256 -> "HmacSHA256"
            CallEvent.SHA384 -> "HmacSHA384"
            CallEvent.SHA512 -> "HmacSHA512"
        }
        val mac = Mac.getInstance(algorithmName)
        val key = SecretKeySpec(password, mac.algorithm)

        val hLen = Mac.getInstance(mac.algorithm).macLength // Length of HMAC output
        // Ceiling division. With SHA-256 (hLen 32), l = 1 and r = 32. With SHA-512 (hLen 64), l =
        // 1 and r = 32, so half the block is dropped.
        val l = (32 + hLen - 1) / hLen // Number of blocks
        val r = 32 - (l - 1) * hLen // Number of bytes in the last block
        val ret = ByteArray(32)
        var offset = 0
        for (i in 1..l) {
            // ui = U1
            val initialIterInput = ByteArray(4)
            // Block index as a 4-byte big-endian integer. For example, i = 1 gives 00 00 00 01,
            // appended after the salt.
            initialIterInput[0] = (i ushr 24).toByte() // BigEndian representation of the block index
            initialIterInput[1] = (i ushr 16).toByte()
            initialIterInput[2] = (i ushr 8).toByte()
            initialIterInput[3] = i.toByte()

            mac.init(key)
            mac.update(salt)
            mac.update(initialIterInput)
            var ui = mac.doFinal()
            // T accumulates U1 xor U2 xor ... xor U(iterations) for this block.
            val T = ui.clone()

            // PBKDF2.. iterations
            for (j in 1 until iterations) {
                mac.init(key)
                ui = mac.doFinal(ui)
                for (k in T.indices) {
                    T[k] = (T[k].toInt() xor ui[k].toInt()).toByte()
                }
            }

            // Only the last block is cut to r bytes, so the output is always exactly 32 bytes.
            val length = if (i == l) r else hLen
            T.copyInto(ret, offset, 0, length)
            offset += length
        }
        return ret
    }

    fun deriveSha256Key(password: CharArray, salt: ByteArray): ByteArray {
        val passwordByteArray = String(password).toByteArray()
        // Uses 100,000 rounds of HMAC-SHA256 and returns a 32-byte key.
        return pbkdf2(passwordByteArray, salt, 100_000, CallEvent.SHA256)
    }
}
