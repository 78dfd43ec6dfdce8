/*
 * Keeps the settings for the analytics privacy screen and an in-app analytics switch in a private
 * SharedPreferences file opened under its own name. Each getter reads one key through the
 * BasePreferencesAdapter helpers with a fixed default, and the matching setter writes that same
 * key. Booleans default to false and strings to empty, so before any setter runs the screen is
 * off, its texts are blank and in-app analytics is disabled. When the context is null, the safe
 * call passes null preferences to the base constructor.
 */
package com.lorvirio.alarmmobile.android.database

import android.content.Context

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

/***
 * Stores information related to firebase analytics library
 *
 */
class FirebaseAnalyticsPreferencesAdapter(context: Context?) :
    BasePreferencesAdapter(
        context?.getSharedPreferences(
            FIREBASE_ANALYTICS_PREFERENCE_KEY,
            Context.MODE_PRIVATE
        )
    ) {

    companion object {
        /**
         * Used as the SharedPreferences file name, not as an entry key.
         */
        private const val FIREBASE_ANALYTICS_PREFERENCE_KEY: String = "FIREBASE_ANALYTICS_PREFERENCE_KEY"
        private const val FIREBASE_ANALYTICS_SHOW_PRIVACY_SCREEN: String =
            "FIREBASE_ANALYTICS_SHOW_PRIVACY_SCREEN"
        private const val FIREBASE_ANALYTICS_PRIVACY_SCREEN_MESSAGE: String =
            "FIREBASE_ANALYTICS_PRIVACY_SCREEN_MESSAGE"
        private const val FIREBASE_ANALYTICS_PRIVACY_SCREEN_BUTTON_LABEL: String =
            "FIREBASE_ANALYTICS_PRIVACY_SCREEN_BUTTON_LABEL"
        private const val FIREBASE_ANALYTICS_IN_APP_ANALYTICS = "FIREBASE_ANALYTICS_IN_APP_ANALYTICS"
    }

    /**
     * should show privacy screen.
     * @return [Boolean]
     */
    fun shouldShowPrivacyScreen(): Boolean {
        // A fresh install gets false here, so the screen appears only after
        // setShowPrivacyScreen(true) has been stored.
        return getBoolean(FIREBASE_ANALYTICS_SHOW_PRIVACY_SCREEN, false)
    }

    fun setShowPrivacyScreen(shouldShowPrivacyScreen: Boolean) {
        putBoolean(FIREBASE_ANALYTICS_SHOW_PRIVACY_SCREEN, shouldShowPrivacyScreen)
    }

    /**
     * Text message to show in the privacy screen.
     * @return [String]
     */
    fun getPrivacyScreenMessage(): String {
        // An empty string means no message has been stored yet.
        return getString(FIREBASE_ANALYTICS_PRIVACY_SCREEN_MESSAGE, "")
    }

    fun setPrivacyScreenMessage(message: String) {
        putString(FIREBASE_ANALYTICS_PRIVACY_SCREEN_MESSAGE, message)
    }

    /**
     * Text to put on the privacy screen button
     */
    fun getPrivacyScreenButtonLabel(): String {
        return getString(FIREBASE_ANALYTICS_PRIVACY_SCREEN_BUTTON_LABEL, "")
    }

    fun setPrivacyScreenButtonLabel(label: String) {
        putString(FIREBASE_ANALYTICS_PRIVACY_SCREEN_BUTTON_LABEL, label)
    }

    fun isInAppAnalyticsEnabled(): Boolean {
        // Stays false until setInAppAnalytics(true) has been written.
        return getBoolean(FIREBASE_ANALYTICS_IN_APP_ANALYTICS, false)
    }

    fun setInAppAnalytics(inAppAnalyticsEnabled: Boolean) {
        putBoolean(FIREBASE_ANALYTICS_IN_APP_ANALYTICS, inAppAnalyticsEnabled)
    }
}
