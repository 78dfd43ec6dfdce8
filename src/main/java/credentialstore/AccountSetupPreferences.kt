/*
 * Maps AccountSetupData onto three string preference keys (login, key and source) in
 * SharedPreferencesStore. write stores all three, read rebuilds the object only when every key is
 * present, and clear removes all three so that a later read returns null.
 */
package credentialstore

import app.prefs3.SharedPreferencesStore
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.AccountSetupData

/**
 * [SharedPreferencesStore]-backed implementation of [AccountSetupStore].
 *
 * [read] returns `null` if any field is absent.
 *
 * @property preferencesAdapter Underlying key-value persistence.
 */
internal class AccountSetupPreferences(
    private val preferencesAdapter: SharedPreferencesStore
) : AccountSetupStore {

    override fun read(): AccountSetupData? {
        val login = preferencesAdapter.getStringValue(KEY_LOGIN)
        val key = preferencesAdapter.getStringValue(KEY_KEY)
        val source = preferencesAdapter.getStringValue(KEY_SOURCE)
        // If any one key is missing, for example after a partial save, the result is null rather
        // than a half-filled object.
        return if (login != null && key != null && source != null) {
            AccountSetupData(login = login, key = key, source = source)
        } else {
            null
        }
    }

    /**
     * Each field goes under its own key, so read has to find all three again before it returns a
     * value.
     */
    override fun write(value: AccountSetupData) {
        preferencesAdapter.putString(KEY_LOGIN, value.login)
        preferencesAdapter.putString(KEY_KEY, value.key)
        preferencesAdapter.putString(KEY_SOURCE, value.source)
    }

    override fun clear() {
        preferencesAdapter.remove(KEY_LOGIN)
        preferencesAdapter.remove(KEY_KEY)
        preferencesAdapter.remove(KEY_SOURCE)
    }

    companion object {
        private const val KEY_LOGIN = "login"
        private const val KEY_KEY = "key"
        private const val KEY_SOURCE = "source"
    }
}
