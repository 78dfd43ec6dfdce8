/*
 * Keeps the seamless-login token in EncryptedSharedPreferences, with entry keys encrypted by
 * AES256-SIV and values by AES256-GCM under a master key fetched or created by MasterKeys. The
 * getter, setter and clear methods are synchronized on the instance and keep an in-memory copy in
 * step with storage. After the first access, reads come from that copy. The copy belongs to each
 * instance, so changes written through another instance are not seen by this one once it has
 * loaded.
 */
package com.lorvirio.alarmmobile.android.database

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

/**
 * Preferences adapter for storing token in encrypted SharedPreferences
 */
class SecureSessionInfoPreferencesAdapter(context: Context) :
    BasePreferencesAdapter(
        EncryptedSharedPreferences.create(
            SECURE_SESSION_INFO_PREFERENCE_KEY,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    ) {

    companion object {
        private const val SECURE_SESSION_INFO_PREFERENCE_KEY = "SECURE_SESSION_INFO_PREFERENCE_KEY"
        private const val SEAMLESS_LOGIN_TOKEN_KEY = "SEAMLESS_LOGIN_TOKEN_KEY"
    }

    /**
     * The token is cached after the first read so later calls skip decrypting storage.
     * tellaDorTokenLoaded tells "not read yet" apart from "read and absent" (null).
     */
    private var tellaDorToken : String? = null
    private var tellaDorTokenLoaded = false

    @Synchronized
    fun getTellaDorToken(): String? {
        if (!tellaDorTokenLoaded) {
            tellaDorToken = getString(SEAMLESS_LOGIN_TOKEN_KEY, null)
            // Marked loaded even when the stored value is null, so a missing token is not looked
            // up again on every call.
            tellaDorTokenLoaded = true
        }

        return tellaDorToken
    }

    @Synchronized
    fun setTellaDorToken(token: String) {
        putString(SEAMLESS_LOGIN_TOKEN_KEY, token)
        // Cache and flag are updated after the write, so the next get returns the new token
        // without decrypting storage.
        tellaDorToken = token
        tellaDorTokenLoaded = true
    }

    @Synchronized
    fun clearTellaDorToken() {
        remove(SEAMLESS_LOGIN_TOKEN_KEY)
        tellaDorToken = null
        // Loaded stays true after clearing, so get returns null from memory instead of reading
        // storage again.
        tellaDorTokenLoaded = true
    }
}
