/*
 * Reads and writes WarningMessage as a one-key JSON object, {"warning": ...}. fromJson ignores any
 * other keys and fails if warning is null or missing. toJson refuses a null message.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class WarningMessageJsonAdapter(moshi: Moshi) : JsonAdapter<WarningMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("warning")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "warning")

  override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(").append("WarningMessage").append(')').toString()

  override fun fromJson(reader: JsonReader): WarningMessage {
    var warning: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the warning key and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          warning = stringAdapter.fromJson(reader)
          // An explicit null, as in {"warning":null}, throws here instead of after the loop.
          if (warning == null) {
            throw Util.unexpectedNull("warning", "warning", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = warning
    // An empty object {} ends the loop with warning still unset and throws here.
    if (result0 == null) {
      throw Util.missingProperty("warning", "warning", reader)
    }
    return WarningMessage(
        warning = result0
        )
  }

  override fun toJson(writer: JsonWriter, value_: WarningMessage?) {
    // To serialize null, this adapter must be wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("warning")
    stringAdapter.toJson(writer, value_.warning)
    writer.endObject()
  }
}
