/*
 * Lazily builds one ModelClient from the application context and caches it, and reset clears the
 * cache so the next call builds a fresh one.
 */
package britelio

import android.content.Context
import app.datasource.DefaultModelFactory
import datasource.ModelClient

/**
 * Internal shared instance of [ModelClient]
 **/
internal object SharedInstanceHolder {
    @Volatile
    private var instance: ModelClient? = null

    fun getInstance(context: Context): ModelClient {
        // The volatile read skips the lock once set, and the second check inside the lock stops
        // two racing threads from both constructing a client.
        return instance ?: synchronized(this) {
            instance ?: ModelClient(
                context.applicationContext,
                DefaultModelFactory
            ).also {
                instance = it
            }
        }
    }

    fun reset() {
        synchronized(this) {
            instance = null
        }
    }
}
