package localstorage

import androidx.datastore.preferences.core.Preferences
import britelio.CredentialStore
import britelio.ThreadCredentialCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The saved Thread network credentials of a [CredentialStore] as (place id, encrypted credential)
 * pairs: each collect collects the store's preferences and hands every value to a
 * [ThreadCredentialCollector], which reads the credential set out of it.
 */
class SavedCredentialsFlow(
    private val preferences: Flow<Preferences>,
    private val store: CredentialStore
) : Flow<Set<Pair<Int, String>>> {
    override suspend fun collect(collector: FlowCollector<Set<Pair<Int, String>>>) {
        preferences.collect(ThreadCredentialCollector(collector, store))
    }
}
