/*
 * Stores per-profile safety button flags in a preference file named after the router position used
 * as the profile id, so each profile keeps its own values. Every public method first resolves the
 * store through getPreferences, which caches one store and rebuilds it when the id changes. With
 * no profile (id -1), reads return false and writes are dropped.
 */
package app.mivetix

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.prefs3.SharedPreferencesStore

@StabilityInferred(parameters = 0)
class PelreRelPrefs {
    companion object {
        private const val SAFETY_BUTTON_FLEXIBLE_PROFILES_ENABLED_KEY = "SAFETY_BUTTON_FLEXIBLE_PROFILES_ENABLED_KEY"
        private const val SAFETY_BUTTON_HAS_ACCESS_KEY = "SAFETY_BUTTON_HAS_ACCESS_KEY"
        private const val SAFETY_BUTTON_SHOW_TOOLTIP_KEY = "SAFETY_BUTTON_SHOW_TOOLTIP_KEY"
    }

    /**
     * The value -1 means no store is cached, matching the no-profile id, so the cache starts out
     * empty.
     */
    private var cachedProfileId = -1
    private var cachedPrefs: SharedPreferencesStore? = null

    // Preferences are stored per profile; the store is reused until the profile changes.
    private fun getPreferences(alarmApp: AlarmAppContract): SharedPreferencesStore? {
        val profileId = alarmApp.router.position // the login id
        // With no profile, the cache is cleared so that a later profile always gets a freshly
        // opened store.
        if (profileId == -1) {
            cachedProfileId = -1
            cachedPrefs = null
            return null
        } else if (profileId != cachedProfileId || cachedPrefs == null) {
            // For example, a switch from profile 3 to profile 5 opens
            // SAFETY_BUTTON_PREFERENCE_KEY5 and caches it under 5.
            cachedPrefs =
                SharedPreferencesStore(
                    alarmApp.context.getSharedPreferences(
                        "SAFETY_BUTTON_PREFERENCE_KEY$profileId", Context.MODE_PRIVATE
                    )
                )
            cachedProfileId = profileId
        }
        return cachedPrefs
    }

    fun hasFlexibleProfileAccess(application: AlarmAppContract): Boolean {
        val prefs = getPreferences(application)
        // Access needs both flags stored as true; an unset flag counts as false.
        return prefs != null && prefs.getBoolean(SAFETY_BUTTON_FLEXIBLE_PROFILES_ENABLED_KEY, false) &&
            prefs.getBoolean(SAFETY_BUTTON_HAS_ACCESS_KEY, false)
    }

    fun setFlexibleProfileAccess(
        application: AlarmAppContract,
        flexibleProfilesEnabled: Boolean,
        hasAccess: Boolean
    ) {
        getPreferences(application)?.run {
            putBoolean(SAFETY_BUTTON_FLEXIBLE_PROFILES_ENABLED_KEY, flexibleProfilesEnabled)
            putBoolean(SAFETY_BUTTON_HAS_ACCESS_KEY, hasAccess)
        }
    }

    fun setShowTooltip(application: AlarmAppContract, shouldShow: Boolean) {
        getPreferences(application)?.putBoolean(SAFETY_BUTTON_SHOW_TOOLTIP_KEY, shouldShow)
    }

    fun shouldShowTooltip(application: AlarmAppContract): Boolean {
        // A profile that never set the flag shows the tooltip, while no profile at all gives
        // false.
        return getPreferences(application)?.getBoolean(SAFETY_BUTTON_SHOW_TOOLTIP_KEY, true) ?: false
    }
}
