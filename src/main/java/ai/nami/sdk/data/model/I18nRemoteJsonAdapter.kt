/*
 * Maps I18nRemote to and from JSON with keys default_language and locale_mapping, both required.
 * fromJson collects values into nullable locals while scanning, then checks after the object
 * closes that each key was seen, and toJson writes both keys.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class I18nRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<I18nRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default_language",
      "locale_mapping")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultLanguage")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "localeMapping")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("I18nRemote").append(')') }

  override fun fromJson(reader: JsonReader): I18nRemote {
    var defaultLanguage: String? = null
    var localeMapping: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails at once with unexpectedNull, which names both the
        // property and its JSON key.
        0 -> defaultLanguage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultLanguage", "default_language", reader)
        // If a key repeats, the later value replaces the earlier one.
        1 -> localeMapping = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("localeMapping", "locale_mapping", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so missingProperty is thrown here; for
    // example {"locale_mapping":{}} fails on default_language.
    @Suppress("USELESS_ELVIS")
    return I18nRemote(
        defaultLanguage = defaultLanguage ?: throw Util.missingProperty("defaultLanguage",
            "default_language", reader),
        localeMapping = localeMapping ?: throw Util.missingProperty("localeMapping",
            "locale_mapping", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: I18nRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_language")
    stringAdapter.toJson(writer, value_.defaultLanguage)
    writer.name("locale_mapping")
    mapOfStringStringAdapter.toJson(writer, value_.localeMapping)
    writer.endObject()
  }
}
