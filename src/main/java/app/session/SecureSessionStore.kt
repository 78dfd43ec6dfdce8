/*
 * Keeps a session token and a login id in encrypted shared preferences, caching each value in
 * memory after its first read or write so later reads skip storage. Every method is synchronized
 * on the instance, so a cached value and its loaded flag always change together.
 */
package app.session

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import app.prefs3.SharedPreferencesStore

class SecureSessionStore(
	context: Context
) : SharedPreferencesStore(
	EncryptedSharedPreferences.create(
		PREF_NAME,
		MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
		context,
		EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
		EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
	)
) {

	private val LOGIN_ID_KEY = "LOGIN_ID_KEY"
	private val SEAMLESS_LOGIN_TOKEN_KEY = "SEAMLESS_LOGIN_TOKEN_KEY"

	private var token: String? = null
	private var tokenLoaded = false

	private var loginId: Int = -1
	private var idLoaded = false

	@Synchronized
	fun setTellaDorToken(token: String) {
		putString(SEAMLESS_LOGIN_TOKEN_KEY, token)
		this.token = token
		tokenLoaded = true
	}

	/**
	 * Afterwards the token reads as null without touching storage, while the login id is read from
	 * storage again and yields -1 because its key was removed.
	 */
	@Synchronized
	fun clearSession() {
		remove(SEAMLESS_LOGIN_TOKEN_KEY)
		token = null
		tokenLoaded = true

		remove(LOGIN_ID_KEY)
		loginId = -1
		idLoaded = false
	}

	@Synchronized
	fun setLoginId(id: Int) {
		putInt(LOGIN_ID_KEY, id)
		loginId = id
		idLoaded = true
	}

	/**
	 * Returns -1 when no id has been stored.
	 */
	@Synchronized
	fun getLoginId(): Int {
		if (!idLoaded) {
			loginId = getInt(LOGIN_ID_KEY, -1)
			idLoaded = true
		}
		return loginId
	}

	@Synchronized
	fun getTellaDorToken(): String? {
		if (!tokenLoaded) {
			token = getStringValue(SEAMLESS_LOGIN_TOKEN_KEY)
			tokenLoaded = true
		}
		return token
	}

	companion object {
		private const val PREF_NAME = "SECURE_SESSION_INFO_PREFERENCE_KEY"
	}
}
