/*
 * Resolves a localized string from a map keyed by language tag. Keys match case-insensitively, and
 * a "default" entry is the fallback.
 */
package app.util.common

import java.util.Locale
import java.util.TreeMap

object LocaleMapResolver {
  private val defaultLocale: Locale
    get() = Locale.getDefault()

  private fun <T> Map<String, T>.toCaseInsensitiveMap(): TreeMap<String, T> {
    // Keys that differ only in case collapse into one entry; putAll keeps the last one met.
    val map = TreeMap<String, T>(String.CASE_INSENSITIVE_ORDER)
    map.putAll(this)
    return map
  }

  /**
   * Looks up the value for [currentLocale], matching keys case-insensitively,
   * and falls back to the "default" entry.
   */
  fun Map<String, String>.lookupLocale(
    currentLocale: String = defaultLocale.toLanguageTag(),
  ): String? {
    val strings = toCaseInsensitiveMap()
    val defaultLocale = strings["default"]
    return strings[currentLocale] ?: defaultLocale
  }

  /**
   * If neither the current tag nor "default" is present, defaultValue is returned, which is the
   * current language tag itself unless another value is given.
   */
  fun Map<String, String>.lookupLocaleOrDefault(
    defaultValue: String = defaultLocale.toLanguageTag(),
  ): String =
      lookupLocale() ?: defaultValue
}
