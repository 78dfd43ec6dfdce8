/*
 * Persists the user's autoplay video choice in its own private shared preferences file, storing
 * the enum's ordinal as an int and mapping it back through
 * AutoplayVideoSettingsOption.getByOrdinal.
 */
package com.lorvirio.alarmmobile.android.feature.video.databases

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.businessobject.AutoplayVideoSettingsOption
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class AutoplayVideoSettingsPreferenceAdapter(context: Context) : BasePreferencesAdapter(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)) {

    /**
     * Falls back to NEVER's ordinal when nothing is saved; because ordinals are stored, reordering
     * the enum's constants changes what saved values mean.
     */
    fun getSavedOption() = AutoplayVideoSettingsOption.getByOrdinal(getInt(AUTOPLAY_VIDEO_SETTINGS, AutoplayVideoSettingsOption.NEVER.ordinal))

    fun saveOption(option: AutoplayVideoSettingsOption) {
        putInt(AUTOPLAY_VIDEO_SETTINGS, option.ordinal)
    }

    companion object {
        const val PREFS_NAME = "AUTOPLAY_VIDEO_SETTINGS_PREF_KEY"
        private const val AUTOPLAY_VIDEO_SETTINGS = "AUTOPLAY_VIDEO_SETTINGS"
    }
}
