/*
 * Supplies the locale for all date formatting, which is the process default locale.
 */
package app.chat

import java.util.Locale

object LocaleProvider {
    fun getLocale(): Locale {
        return Locale.getDefault()
    }
}
