/*
 * Stores the user's dark-mode choice in a private shared-preferences file and applies it app-wide
 * as AppCompatDelegate's default night mode. Saving a choice reapplies the theme at once. When
 * Utils reports dark theme disabled, light mode is forced whatever value is stored.
 */
package com.lorvirio.alarmmobile.android.feature.appearancesettings

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class AppearancePreferencesAdapter(context: Context) : BasePreferencesAdapter(context.getSharedPreferences(APPEARANCE_PREFERENCE_KEY, Context.MODE_PRIVATE)) {

    val darkModePreference: Int
        get() = getInt(DARK_MODE_PREFERENCE, 2) // Follow system default

    fun setDarkModePreference(mode: Int) {
        // The value is written before setTheme runs, so setTheme reads the new choice back through
        // darkModePreference.
        putInt(DARK_MODE_PREFERENCE, mode)
        setTheme()
    }

    fun setTheme() {
        if (!Utils.isDarkThemeEnabled()) {
// Dark theme is disabled, use light mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            return
        }

        val preference = darkModePreference
        // A stored value outside 0..2 matches no branch and leaves the current night mode
        // unchanged.
        when (preference) {
            NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * Preferences Values
     */
    companion object {

        private const val APPEARANCE_PREFERENCE_KEY = "APPEARANCE_PREFERENCE_KEY"
        private const val DARK_MODE_PREFERENCE = "DARK_MODE_PREFERENCE"

        /**
         * These codes belong to this file and are mapped to AppCompatDelegate modes in setTheme,
         * not passed through directly.
         */
        private const val YES = 0
        private const val NO = 1
        private const val FOLLOW_SYSTEM = 2
    }
}
