/*
 * Reads and writes ReportMessage as a JSON object with the string keys "type" and "status".
 * fromJson collects each key into a nullable local and skips unknown keys. It builds the object
 * only after the closing brace, so keys may come in any order. toJson always writes both keys,
 * "type" first.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ReportMessage>() {
  /**
   * selectName returns an index into this list, 0 for "type" and 1 for "status", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status")

  @Suppress("detekt.UnusedPrivateProperty")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

  override fun toString(): String = buildString(capacity = 35) {
    append("GeneratedJsonAdapter(").append("ReportMessage").append(')')
  }

  @Suppress("detekt.LongMethod", "detekt.ComplexMethod")
  override fun fromJson(reader: JsonReader): ReportMessage {
    var type: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"type":"a","type":"b"} gives "b". An
      // explicit JSON null throws unexpectedNull at once.
      when (reader.selectName(options)) {
        0 ->
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 ->
            status = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here as missingProperty, which is distinct from the
    // unexpectedNull thrown for a JSON null.
    return ReportMessage(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReportMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
