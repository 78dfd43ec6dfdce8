/*
 * Writes SDK log lines to Android's Log. Error messages go out only when
 * NamiSDK.isEnableReleaseLog is true, and then as Base64 AES-256-CBC ciphertext under one fixed
 * tag. Info messages go out in plain text under the caller's tag, and debug calls write nothing.
 */
package ai.nami.sdk.common

import ai.nami.sdk.NamiSDK
import android.util.Log
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object NamiLog {
    private fun encryptAes256CbcBase64(
        message: String,
        key: String,
        iv: String
    ): String {
        // 1) chuẩn bị key & iv
        val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(32) // AES-256 cần 32 bytes
        val ivBytes = iv.toByteArray(Charsets.UTF_8).copyOf(16)   // IV phải đúng 16 bytes (128-bit)

        val secretKey = SecretKeySpec(keyBytes, "AES")
        val ivSpec = IvParameterSpec(ivBytes)

        // 2) init cipher ĐÚNG CÁCH: transformation + mode + padding
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        // 3) encrypt + Base64
        val encrypted = cipher.doFinal(message.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(encrypted)
    }

    // Debug output is disabled.
    fun d(tag: String = "Pairing-SDK", message: String) {
    }

    fun e(message: String, tag: String = "Pairing-SDK") {
        if(NamiSDK.isEnableReleaseLog) {
            Log.e(
                "tag-namisdk",
                encryptAes256CbcBase64(message, "LOG_KEY_PLACEHOLDER", "LOG_IV_PLACEHOLDER")
            )
        }
    }

    fun info(message: String, tag: String = "Pairing-SDK") {
        // Unlike e, this is neither encrypted nor gated by the release-log flag.
        Log.i(tag, message)

    }
}
