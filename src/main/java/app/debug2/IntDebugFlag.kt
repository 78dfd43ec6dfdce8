package app.debug2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Represents a flag that can temporarily change app functionality.
 */
interface IntDebugFlag : DebugFlag<Int> {

    /**
     * This is rebuilt from key on each access. Keys with the same name and type match the same
     * stored value.
     */
    override val preferenceKey: Preferences.Key<Int>
        get() = intPreferencesKey(key)
}
