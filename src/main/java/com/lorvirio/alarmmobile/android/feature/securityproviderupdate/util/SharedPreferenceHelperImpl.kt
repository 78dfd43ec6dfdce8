/*
 * Holds one boolean under a fixed key, and the show question is that value negated.
 */
package com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util

import android.content.SharedPreferences

/** Keeps the user's "never show again" choice for the Google Play services warning. */
class SharedPreferenceHelperImpl(private val sharedPreferences: SharedPreferences) : SharedPreferenceHelper {

    /**
     * A key never written reads as false, so the warning shows until the user opts out.
     */
    override fun shouldShowGooglePlayServicesWarning(): Boolean =
        !sharedPreferences.getBoolean(NEVER_SHOW_GOOGLE_PLAY_SERVICES_WARNING, false)

    override fun updateNeverShowGooglePlayServicesWarning(neverShowAgain: Boolean) {
        // apply changes the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(NEVER_SHOW_GOOGLE_PLAY_SERVICES_WARNING, neverShowAgain).apply()
    }

    private companion object {
        /**
         * The stored key; renaming it would drop choices users already saved.
         */
        const val NEVER_SHOW_GOOGLE_PLAY_SERVICES_WARNING = "NEVER_SHOW_GOOGLE_PLAY_SERVICES_WARNING"
    }
}
