/*
 * Decrypts Base64 text with AES/CBC/PKCS5 padding, using a hex key from
 * VersionUtils.getGeneralSecret() and a fixed IV built from STATIC_IV. If a cipher or trimming
 * step throws, the message is logged and the input is returned unchanged.
 */
package com.lorvirio.alarmmobile.android.util

import android.util.Base64

import com.lorvirio.alarmmobile.core.util.BaseLogger

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import net.java.truelicense.obfuscate.ObfuscatedString

object MobileWebServicesDecryptor {

    private val STATIC_IV = longArrayOf(
        -8783329780121180427,
        4729872384321872616,
        -3378114866879593975,
        -8489861802668101813,
        3054356351370013676
    )

    @JvmStatic
    fun decrypt(itemToDecrypt: String): String? {
        // An empty input is returned as is, before any key or cipher work.
        if (itemToDecrypt.isEmpty()) {
            return itemToDecrypt
        }

        val generalSecret = VersionUtils.getGeneralSecret()
        val staticIVString = ObfuscatedString(STATIC_IV).toString()

        val secret = Converter.hexStringToByteArray(generalSecret)
        val iv = Converter.hexStringToByteArray(staticIVString)
        val encrypted = Base64.decode(itemToDecrypt, Base64.NO_WRAP)

        val key = SecretKeySpec(secret, "AES")

        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

            val decrypted = cipher.doFinal(encrypted)

            //strip off unwanted bytes from the result:
            val firstByteOfActualData = decrypted[0].toInt()
            // The first plaintext byte is an offset: if it is 3, bytes 0 to 2 are dropped and only
            // the rest becomes the string.
            return String(decrypted.copyOfRange(firstByteOfActualData, decrypted.size))
        } catch (e: Exception) {
            BaseLogger.e(e.message)
        }

        return itemToDecrypt
    }
}
