/*
 * Returns the adapter passed to the constructor. Creates a new SystemGroupStoreDelegate on each
 * provideMsaManager call.
 */
package app.providers

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.intercom5.NavigateToSystemPreferences

class PreferencesModule(private val preferencesAdapter: NavigateToSystemPreferences) {
    fun getPreferencesAdapter(): NavigateToSystemPreferences = preferencesAdapter

    fun provideMsaManager(): SystemGroupStore = SystemGroupStoreDelegate()
}
