/*
 * JSON holder for a required default language and a required string-to-string locale map.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class I18nRemote(
  @Json(name = "default_language")
  val defaultLanguage: String,
  @Json(name = "locale_mapping")
  val localeMapping: Map<String, String>
)
