package preferences

import android.content.Context

/**
 * The language picked in the menu: its language and country tags and the picker's position, kept
 * in the app's preferences until the restarted app reads them.
 */
class LanguageBundle(context: Context?) {
    private val preferences = requireNotNull(context).getSharedPreferences("LanguageBundle", Context.MODE_PRIVATE)

    fun setLanguageTags(language: String, country: String) {
        preferences.edit().putString("LANGUAGE_TAG", language).putString("COUNTRY_TAG", country).apply()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
