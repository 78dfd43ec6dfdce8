/*
 * Keeps one private boolean preference that says whether logs go to internal storage. It reads
 * false until it is set.
 */
package logging2

import android.content.Context
import app.prefs3.SharedPreferencesStore

/**
 * Mode 0 is Context.MODE_PRIVATE.
 */
class LoggerPreferences(context: Context) : SharedPreferencesStore(
    context.getSharedPreferences("LOGGER_PREFERENCE_KEY", 0)
) {

    companion object {}

    fun setLogToInternalStorage(isEnabled: Boolean) {
        putBoolean("LOG_TO_INTERNAL_STORAGE", isEnabled)
    }

    fun getLogToInternalStorage(): Boolean {
        return getBoolean("LOG_TO_INTERNAL_STORAGE", false)
    }
}
