/*
 * Stores, in a private SharedPreferences file, a single boolean flag for whether the
 * navigate-to-system step has been shown, implementing NavigateToSystemPreferences.
 */
package app.intercom5

import android.content.Context
import app.prefs3.SharedPreferencesStore

internal class IntercomPreferences(
    context: Context,
) : SharedPreferencesStore(
    context.getSharedPreferences(
        PREFERENCES_KEY,
        Context.MODE_PRIVATE,
    ),
),
    NavigateToSystemPreferences {
    override fun setHasShownNavigateToSystem() {
        putBoolean(NAVIGATE_TO_SYSTEM_KEY, true)
    }

    /**
     * Reads false until setHasShownNavigateToSystem stores true; this class never writes false
     * back.
     */
    override fun hasShownNavigateToSystem(): Boolean =
        getBoolean(
            NAVIGATE_TO_SYSTEM_KEY,
            false,
        )

    companion object {
        private const val PREFERENCES_KEY = "INTERCOM_PREFERENCE_KEY"
        private const val NAVIGATE_TO_SYSTEM_KEY = "HAS_SHOWN_NAVIGATE_TO_SYSTEM_KEY"
    }
}
