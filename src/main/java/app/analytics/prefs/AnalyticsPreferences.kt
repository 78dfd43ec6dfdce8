/*
 * Exposes the analytics privacy-screen texts and two on/off flags as typed properties backed by a
 * private SharedPreferences file. Each property reads and writes one key through the base store.
 * Unset strings read as empty and unset flags as false, so with nothing saved the privacy screen
 * is not shown and in-app analytics is off.
 */
package app.analytics.prefs

import android.content.Context
import app.prefs3.SharedPreferencesStore

class AnalyticsPreferences(
    context: Context?
) : SharedPreferencesStore(context?.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)) {

    var privacyScreenButtonLabel: String
        get() = getString(KEY_PRIVACY_SCREEN_BUTTON_LABEL, "")
        set(label) = putString(KEY_PRIVACY_SCREEN_BUTTON_LABEL, label)

    var privacyScreenMessage: String
        get() = getString(KEY_PRIVACY_SCREEN_MESSAGE, "")
        set(message) = putString(KEY_PRIVACY_SCREEN_MESSAGE, message)

    var isInAppAnalyticsEnabled: Boolean
        get() = getBoolean(KEY_IN_APP_ANALYTICS, false)
        set(isEnabled) = putBoolean(KEY_IN_APP_ANALYTICS, isEnabled)

    /**
     * Whether the Firebase Analytics privacy screen should be shown.
     */
    var isShowPrivacyScreen: Boolean
        get() = getBoolean(KEY_PRIVACY_SCREEN, false)
        set(isEnabled) = putBoolean(KEY_PRIVACY_SCREEN, isEnabled)

    /**
     * These key names are the persisted identity of each value. Renaming one leaves previously
     * saved values under the old name, so they read back as the default.
     */
    companion object {
        private const val PREFERENCE_KEY = "FIREBASE_ANALYTICS_PREFERENCE_KEY"

        private const val KEY_PRIVACY_SCREEN_BUTTON_LABEL = "FIREBASE_ANALYTICS_PRIVACY_SCREEN_BUTTON_LABEL"
        private const val KEY_PRIVACY_SCREEN_MESSAGE = "FIREBASE_ANALYTICS_PRIVACY_SCREEN_MESSAGE"
        private const val KEY_IN_APP_ANALYTICS = "FIREBASE_ANALYTICS_IN_APP_ANALYTICS"
        private const val KEY_PRIVACY_SCREEN = "FIREBASE_ANALYTICS_SHOW_PRIVACY_SCREEN"
    }
}
