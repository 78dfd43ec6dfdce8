/*
 * Keeps settings shared across all profiles in one preference file, opened once when the object is
 * built: a saved country code and first-time flags for notes and check-in. Each flag reads true
 * until its mark method writes false, and nothing here sets it back to true.
 */
package app.mivetix

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.prefs3.SharedPreferencesStore

@StabilityInferred(parameters = 0)
class PelreRelSettings(application: AlarmAppContract) {
    companion object {
        private const val SAFETY_BUTTON_COUNTRY_CODE_KEY = "SAFETY_BUTTON_COUNTRY_CODE_KEY"
        private const val SAFETY_BUTTON_CHECK_IN_FIRST_TIME_KEY = "SAFETY_BUTTON_CHECK_IN_FIRST_TIME_KEY"
        private const val SAFETY_BUTTON_NOTES_FIRST_TIME_KEY = "SAFETY_BUTTON_NOTES_FIRST_TIME_KEY"
    }

    /**
     * One file for all profiles, unlike PelreRelPrefs, which keeps a file per profile id.
     */
    private val prefs: SharedPreferencesStore = SharedPreferencesStore(
        application.context.getSharedPreferences(
            "SAFETY_BUTTON_PREFERENCE_KEY", Context.MODE_PRIVATE
        )
    )

    /**
     * Before any setCountryCode call, this returns the default passed here.
     */
    fun getCountryCode(): String = prefs.getString(SAFETY_BUTTON_COUNTRY_CODE_KEY, "")

    fun setCountryCode(countryCode: String) {
        prefs.putString(SAFETY_BUTTON_COUNTRY_CODE_KEY, countryCode)
    }

    fun markNotesSeen() {
        prefs.putBoolean(SAFETY_BUTTON_NOTES_FIRST_TIME_KEY, false)
    }

    fun markCheckInSeen() {
        prefs.putBoolean(SAFETY_BUTTON_CHECK_IN_FIRST_TIME_KEY, false)
    }

    /**
     * Reads true whenever the key is absent, such as on first use or after app data is cleared.
     */
    fun isNotesFirstTime() = prefs.getBoolean(SAFETY_BUTTON_NOTES_FIRST_TIME_KEY, true)

    fun isCheckInFirstTime()= prefs.getBoolean(SAFETY_BUTTON_CHECK_IN_FIRST_TIME_KEY, true)
}
