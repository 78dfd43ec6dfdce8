/*
 * Holds the single string-set key and the DataStore delegate that credential writers and readers
 * share.
 */
package britelio

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

class CredentialStore(val context: Context) : ThreadCredentialSource {
    val preferencesKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("nami_thread_network_credentials")
    /**
     * Declared as a member extension, so it is reachable only inside this class with a Context
     * receiver.
     */
    val Context.dataStore by preferencesDataStore(name = "nami_sdk_data_store_preference")
}
