/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. The key is a hex string from
 * AppInfo.getPlanTypes, and the IV is a hex string that PackedLongs builds from a fixed long
 * array. A header byte in the decrypted bytes gives the offset where the UTF-8 payload starts. A
 * failure inside the try logs the message and returns the input unchanged.
 */
package security.crypto

import android.util.Base64
import app.util2.AppInfo
import app.util4.StringUtils
import app.util4.Logger2
import kotlin.text.Charsets
import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesItemDecryptor : ItemDecryptor
{
    companion object
    {
        // Sole input to the IV; PackedLongs turns it into a hex string on every decrypt call.
        private val obfuscatedKey: LongArray =
            longArrayOf(
                -8783329780121180427L,
                4729872384321872616L,
                -3378114866879593975L,
                -8489861802668101813L,
                3054356351370013676L)
    }

    override fun decrypt(encryptedItem: String): String
    {
        // If the item is empty, don't try to decrypt it.
        if (encryptedItem.isEmpty()) return encryptedItem

        // After hex decoding, a key of 16, 24 or 32 bytes selects AES-128, -192 or -256. Any other
        // length makes cipher.init throw, and the catch below handles that.
        val keyStr = AppInfo.getPlanTypes()
        val ivStr = PackedLongs(obfuscatedKey).toString()

        // convert to bytes
        val ivBta = StringUtils.hexToBytes(ivStr)
        val keyBta = StringUtils.hexToBytes(keyStr)

        // decode message
        val encData = Base64.decode(encryptedItem, Base64.NO_WRAP)

        val skeySpec = SecretKeySpec(keyBta, "AES")

        return try
        {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(ivBta))

            val decrypted = cipher.doFinal(encData)

            // the first byte gives the offset at which the payload starts
            val hdr = decrypted[0].toInt()

            String(decrypted.copyOfRange(hdr, decrypted.size), Charsets.UTF_8)
        }
        catch (ex: Exception)
        {
            Logger2.logErrorPii(ex.message)
            // On failure the caller gets back the original non-empty ciphertext string, with no
            // exception.
            encryptedItem
        }
    }
}
