/*
 * Converts between JSON objects and SdkCountryRemote with Moshi. fromJson reads default_country as
 * a string and country_mapping as a map of strings, skipping other keys. Both must be present and
 * non-null. toJson writes them back in the same key order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SdkCountryRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<SdkCountryRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default_country",
      "country_mapping")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "defaultCountry")

  /**
   * Built from a parameterized MutableMap<String, String> type, so Moshi supplies a map adapter
   * reading string keys and values. An empty JSON object yields an empty map, which passes the
   * null checks.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "countryMapping")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SdkCountryRemote").append(')')
  }

  override fun fromJson(reader: JsonReader): SdkCountryRemote {
    var defaultCountry: String? = null
    var countryMapping: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws here, before the rest of the object is read.
        0 -> defaultCountry = stringAdapter.fromJson(reader) ?: throw unexpectedNull("defaultCountry",
            "default_country", reader)
        1 -> countryMapping = mapOfStringStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("countryMapping", "country_mapping", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so every key is consumed before a missingProperty
    // error is raised.
    return SdkCountryRemote(
        defaultCountry = defaultCountry ?: throw missingProperty("defaultCountry", "default_country",
            reader),
        countryMapping = countryMapping ?: throw missingProperty("countryMapping", "country_mapping",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SdkCountryRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_country")
    stringAdapter.toJson(writer, value_.defaultCountry)
    writer.name("country_mapping")
    mapOfStringStringAdapter.toJson(writer, value_.countryMapping)
    writer.endObject()
  }
}
