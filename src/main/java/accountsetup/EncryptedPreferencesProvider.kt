/*
 * Lazily opens an EncryptedSharedPreferences file and wraps it in a SharedPreferencesStore. Keys
 * are encrypted with AES256-SIV and values with AES256-GCM under a keystore master key.
 */
package accountsetup

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.prefs3.SharedPreferencesStore

class EncryptedPreferencesProvider(
    private val context: Context
) {

    val preferences: SharedPreferencesStore by lazy {
        // getOrCreate returns the alias of the AES-256-GCM master key, creating the key if it does
        // not yet exist.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Uses the application context rather than the passed context, and the literal first
        // argument as the file name.
        val encryptedPreferences = EncryptedSharedPreferences.create(
            "bW9iaWxlIGNyZWRlbnRpYWxz",
            masterKeyAlias,
            context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        SharedPreferencesStore(encryptedPreferences)
    }

    companion object
}
