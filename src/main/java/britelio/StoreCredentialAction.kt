/*
 * Adds one credential to the preferences string set, serialized as a JSON object holding the place
 * id and credential.
 */
package britelio

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

internal class StoreCredentialAction(private val placeId: Int, private val credential: String, private val store: CredentialStore) {
    suspend operator fun invoke(
        prefs: MutablePreferences
    ) {
        // The stored set is read-only, so it is copied, and an absent key starts from an empty
        // set.
        val values = (prefs[store.preferencesKey] ?: emptySet()).toMutableSet()

        val entry = JSONObject().apply {
            put("place_id", placeId)
            put("thread_credential", credential)
        }.toString()

        // Only an identical JSON string is deduplicated, so a different credential for the same
        // place id is stored alongside the earlier one.
        values.add(entry)
        prefs[store.preferencesKey] = values.toSet()
    }
}
