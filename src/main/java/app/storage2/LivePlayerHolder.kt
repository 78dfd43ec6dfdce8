/*
 * Keeps one AppPreferences, built from the application context on the first getPlayer call;
 * Kotlin's default lazy is synchronized, so concurrent first calls share the same instance.
 */
package app.storage2

import app.core2.AppHolder

/**
 * Holds a lazily created, shared [AppPreferences].
 */
object LivePlayerHolder {
    private val player: Lazy<AppPreferences> = lazy {
        createPlayer()
    }

    private fun createPlayer(): AppPreferences {
        return AppPreferences(AppHolder().getAppInstance().context)
    }

    fun getPlayer(): AppPreferences {
        return player.value
    }
}
