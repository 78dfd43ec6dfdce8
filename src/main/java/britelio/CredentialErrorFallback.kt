/*
 * Recovers from a failed preferences read by emitting empty preferences downstream instead of
 * ending the stream.
 */
package britelio

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class CredentialErrorFallback {
    suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        error: Throwable
    ) {
        // Only I/O failures are absorbed; any other error propagates unchanged to the collector's
        // caller.
        when (error) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw error
        }
    }
}
