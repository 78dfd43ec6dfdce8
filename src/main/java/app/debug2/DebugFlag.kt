/*
 * Describes a typed flag stored under a preference key with a default value, and reaches the
 * shared debug preferences DataStore through the application context.
 */
package app.debug2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core2.AppHolder

/**
 * Represents a flag that can temporarily change app functionality.
 */
interface DebugFlag<T> {

    val key: String

    val defaultValue: T

    val preferenceKey: Preferences.Key<T>

    private val dataStoreLazy: Lazy<DataStore<Preferences>>

        get() = lazy {
            createDataStore()
        }

    private fun createDataStore(): DataStore<Preferences> {
        return AppHolder().getAppInstance().context.debugDataStore
    }

    /**
     * Looks up the store from the app instance's context, so an app instance must be available
     * first.
     */
    fun getDataStore(): DataStore<Preferences> {
        return dataStoreLazy.value
    }
}
