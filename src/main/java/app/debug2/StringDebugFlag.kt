/*
 * Narrows flags to string values under a string preference key, and lets each flag expose its
 * stored value as a stream.
 */
package app.debug2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * Represents a flag that can temporarily change app functionality.
 */
interface StringDebugFlag : DebugFlag<String> {

    override val defaultValue: String
        get() = ""

    override val preferenceKey: Preferences.Key<String>
        get() = stringPreferencesKey(key)

    /**
     * Emits the flag's value on each store update; read errors produce the default value instead.
     */
    fun getValue(): Flow<String> {
        return getDataStore().preferenceFlow(this)
    }
}
