/*
 * Reads and writes EnableDisableAutomationRequest as a JSON object with one required boolean key,
 * "enable". Unknown keys are skipped while reading. A null or absent value throws, so decoding
 * never falls back to false.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class EnableDisableAutomationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EnableDisableAutomationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  /**
   * Capacity 52 equals 21 prefix characters, plus 30 for the class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EnableDisableAutomationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EnableDisableAutomationRequest {
    var enable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 for "enable" and -1 for any other key. A JSON null here throws
        // instead of becoming false.
        0 -> enable = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("enable", "enable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnableDisableAutomationRequest(
        enable = enable ?: throw missingProperty("enable", "enable", reader)
    )
  }

  /**
   * Null input throws; callers that need to write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EnableDisableAutomationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.endObject()
  }
}
