/*
 * Maps the single required key welbenorContextFetchMessagesResponse to GetWelbenorNotesResponse.
 * The nested object is parsed by Moshi's adapter for WelbenorNotesResponse, and every other key is
 * skipped. A null value throws unexpectedNull, and an absent key throws missingProperty. Writing
 * emits that one key and delegates to the same nested adapter.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@OptIn(ExperimentalStdlibApi::class)
@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "NO_REFLECTION_IN_CLASS_PATH",
  "PROTECTED_CALL_FROM_PUBLIC_INLINE",
  "REDUNDANT_PROJECTION",
  "unused",
  "USELESS_CAST",
)
public class GetWelbenorNotesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetWelbenorNotesResponse>() {
  /**
   * Index 0 here is the only name selectName can match; any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("welbenorContextFetchMessagesResponse")

  /**
   * Builds one nested adapter for this instance, used for both reading and writing.
   */
  private val welbenorNotesResponseAdapter: JsonAdapter<WelbenorNotesResponse> =
      moshi.adapter(WelbenorNotesResponse::class.java, emptySet(), "welbenorNotesResponse")

  public override fun fromJson(reader: JsonReader): GetWelbenorNotesResponse {
    var welbenorNotesResponse: WelbenorNotesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value replaces the earlier one.
        0 -> welbenorNotesResponse = welbenorNotesResponseAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("welbenorNotesResponse", "welbenorContextFetchMessagesResponse", reader)
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} skips "other", leaves the field null and throws missingProperty.
    return GetWelbenorNotesResponse(
        welbenorNotesResponse = welbenorNotesResponse ?: throw JsonUtil.missingProperty("welbenorNotesResponse",
            "welbenorContextFetchMessagesResponse", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GetWelbenorNotesResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welbenorContextFetchMessagesResponse")
    welbenorNotesResponseAdapter.toJson(writer, value.welbenorNotesResponse)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GetWelbenorNotesResponse)"
}
