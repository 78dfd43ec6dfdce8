package app.history.timezone

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * Stores Activity timezone preferences in shared preferences.
 *
 * @constructor Creates an instance of [ActivityTimezonePreferences] backed by the shared
 * preferences of the given context.
 */
class ActivityTimezonePreferences(context: Context) :
    SharedPreferencesStore(context.getSharedPreferences("ENTERPRISE_ACTIVITY_HISTORY_PREFERENCES_KEY", Context.MODE_PRIVATE)),
    TimezonePreferences {
    /**
     * All access is synchronized on this instance, so a read and a write of one group's key never
     * interleave.
     */
    @Synchronized
    override fun clearAll() {
        clear()
    }

    @Synchronized
    override fun getTimezone(systemGroupId: Int): String {
        // Each group has its own key, for example group 7 uses "7_TIMEZONE_KEY". A group that was
        // never set reads as an empty string.
        val timezoneKey = "${systemGroupId}_TIMEZONE_KEY"
        return getString(timezoneKey, "")
    }

    @Synchronized
    override fun setTimezone(timezone: String, systemGroupId: Int) {
        val timezoneKey = "${systemGroupId}_TIMEZONE_KEY"
        putString(timezoneKey, timezone)
    }

    companion object
}
