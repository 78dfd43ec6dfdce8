/*
 * Builds one ActivityTimezonePreferences from the application context on first read of
 * preferences, and returns that same instance on every later read.
 */
package app.history.timezone

import app.core2.AppHolder

/**
 * Lazy setup for [ActivityTimezonePreferences].
 */
object ActivityTimezonePreferencesHolder {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create one
     * instance.
     */
    private val instanceLazy = lazy(::createInstance)

    /**
     * The [TimezonePreferences] instance.
     */
    val preferences: TimezonePreferences
        get() = instanceLazy.value

    private fun createInstance() = ActivityTimezonePreferences(
        context = AppHolder().getAppInstance().context,
    )
}
