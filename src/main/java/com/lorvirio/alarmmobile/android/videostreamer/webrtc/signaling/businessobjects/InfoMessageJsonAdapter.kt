/*
 * Reads and writes InfoMessage as a JSON object with a single info key, skipping any other keys on
 * input.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InfoMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "info")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InfoMessage").append(')') }

  /**
   * With no defaulted parameters there is no bit mask or reflective constructor; the object is
   * built directly once the reader has consumed the whole JSON object.
   */
  public override fun fromJson(reader: JsonReader): InfoMessage {
    var info: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // info was declared non-null but is null
          info  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing info key throws missingProperty here, while an explicit null was already rejected
    // by unexpectedNull when the key was read.
    return InfoMessage(
      info = info ?: throw Util.missingProperty("info", "info", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InfoMessage?): Unit {
    // Only non-null messages are written, and the output always contains exactly the info key.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    stringAdapter.toJson(writer, value.info)
    writer.endObject()
  }
}
