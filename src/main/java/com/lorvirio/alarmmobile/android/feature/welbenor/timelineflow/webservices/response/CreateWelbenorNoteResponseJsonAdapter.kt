/*
 * Reads any JSON object into a fresh CreateWelbenorNoteResponse and writes it back as {}. Because
 * options holds no names, every key is skipped, so nothing from the JSON reaches the
 * PelreRelResponse base. toJson throws on a null value.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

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
public class CreateWelbenorNoteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateWelbenorNoteResponse>() {
  /**
   * With no names listed, selectName always returns -1 and each key takes the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): CreateWelbenorNoteResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name, skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} is read through and discarded, giving a default instance.
    return CreateWelbenorNoteResponse()
  }

  public override fun toJson(writer: JsonWriter, `value`: CreateWelbenorNoteResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreateWelbenorNoteResponse)"
}
