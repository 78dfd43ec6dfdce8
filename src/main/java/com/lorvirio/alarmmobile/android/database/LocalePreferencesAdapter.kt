/*
 * Applies a language and country locale to the process default and to this context's resources,
 * then records both codes in a private preferences file. The codes are only written here and never
 * read back.
 */
package com.lorvirio.alarmmobile.android.database

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

import java.util.Locale

/**
 * Preferences adapter for storing the current locale
 */
class LocalePreferencesAdapter(context: Context) :
    BasePreferencesAdapter(context.getSharedPreferences(LOCALE_PREFERENCE_KEY, Context.MODE_PRIVATE)) {

    private val resources: Resources = context.resources

    fun setLocale(language: String, country: String) {
        val locale = Locale(language, country)
        // Changes the default Locale for the whole process, which affects later formatting
        // everywhere, not just this context.
        Locale.setDefault(locale)

        val configuration = Configuration()
        configuration.setLocales(LocaleList(locale))
        // Pushes the new locale into the resources held at construction, so later string lookups
        // through them use it.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // The codes are stored only after the locale has been applied.
        putString(LOCALE_LANGUAGE, language)
        putString(LOCALE_COUNTRY, country)
    }

    companion object {
        private const val LOCALE_PREFERENCE_KEY = "LOCALE_PREFERENCE_KEY"
        private const val LOCALE_LANGUAGE = "LOCALE_LANGUAGE"
        private const val LOCALE_COUNTRY = "LOCALE_COUNTRY"
    }
}
