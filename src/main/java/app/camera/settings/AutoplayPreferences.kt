package app.camera.settings

import android.content.Context
import app.autoplay.settings.AutoplayVideoOption
import app.prefs3.SharedPreferencesStore

/**
 * Kept in its own preferences file, apart from the camera settings.
 */
class AutoplayPreferences(context: Context):
    SharedPreferencesStore(
        context.getSharedPreferences(Companion.AUTOPLAY_VIDEO_SETTINGS_PREFERENCE_KEY, Context.MODE_PRIVATE)
    ) {

    /**
     * Stored as the enum ordinal, so reordering AutoplayVideoOption changes what saved values
     * mean; NEVER is used when nothing has been stored.
     */
    var autoplayOption: AutoplayVideoOption
        get() = AutoplayVideoOption.fromOrdinal(getInt(AUTOPLAY_VIDEO_SETTINGS, AutoplayVideoOption.NEVER.ordinal))
        set(option) {
            putInt(AUTOPLAY_VIDEO_SETTINGS, option.ordinal)
        }

    companion object {
        /**
         * The shared preferences file name for the Autoplay Video Settings.
         */
        private const val AUTOPLAY_VIDEO_SETTINGS_PREFERENCE_KEY: String = "AUTOPLAY_VIDEO_SETTINGS_PREF_KEY"

        /**
         * The shared preferences key for the autoplay video preference.
         */
        private const val AUTOPLAY_VIDEO_SETTINGS: String = "AUTOPLAY_VIDEO_SETTINGS"
    }
}
