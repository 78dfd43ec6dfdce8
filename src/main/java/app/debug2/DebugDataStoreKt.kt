package app.debug2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.util4.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * DataStore for debug preferences, migrated from SharedPreferences.
 */
val Context.debugDataStore by preferencesDataStore(
    name = "DEBUG_SHARED_PREFERENCES",
    corruptionHandler = ReplaceFileCorruptionHandler { _ ->
        emptyPreferences()
    },
    produceMigrations = { context ->
        listOf(
            SharedPreferencesMigration(context, "DEBUG_SHARED_PREFERENCES", DebugKeysHolder.getSource()?.keys() ?: emptySet())
        )
    }
)

/**
 * Reads a debug flag from the DataStore Preferences.
 */
fun <T> Preferences.readFlag(debugFlag: DebugFlag<T>): T {
    // A missing key falls back to defaultValue, so readers never see an unset flag as null.
    return this[debugFlag.preferenceKey] ?: debugFlag.defaultValue
}

/**
 * Streams a debug flag from the DataStore Preferences.
 */
fun <T> DataStore<Preferences>.preferenceFlow(debugFlag: DebugFlag<T>): Flow<T> {
    // catch only handles errors from data, not from the map below. After a read error, the flow
    // emits the default once and then completes.
    return data
        .catch { exception ->
            // On read errors, emit empty preferences so readers get the flag's default value.
            Logger2.logInfoThrowable(exception, "Error reading datastore preferences")
            emit(emptyPreferences())
        }
        .map { preferences ->
            preferences.readFlag(debugFlag)
        }
}
