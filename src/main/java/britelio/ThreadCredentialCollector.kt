/*
 * Turns each preferences snapshot into a set of place-id and credential pairs by parsing every
 * stored JSON entry, then forwards that set to the downstream collector.
 */
package britelio

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Emits only the thread network credentials retrieved from preference datastore.
 **/
internal class ThreadCredentialCollector(private val downstream: FlowCollector<Set<Pair<Int, String>>>, private val store: CredentialStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields an empty set, which is still emitted downstream.
        val jsonCredentials = value[store.preferencesKey] ?: emptySet()
        val built = jsonCredentials.map { json ->
            val parsed = JSONObject(json)
            // optInt and optString give 0 and an empty string for absent fields, but malformed
            // JSON throws from the JSONObject constructor.
            val placeId = parsed.optInt("place_id")
            val threadCredential = parsed.optString("thread_credential")
            placeId to threadCredential
        }.toSet()

        downstream.emit(built)
    }
}
