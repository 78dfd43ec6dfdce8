/*
 * Holds a default language and a map from one locale string to another.
 */
package ai.nami.sdk.model

data class I18n(
    val defaultLanguage: String,
    val localeMapping: Map<String, String>
)
