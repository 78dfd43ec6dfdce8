/*
 * Maps SessionDescriptionJSON to and from a JSON object with the string keys "type" and "sdp".
 * Only these two keys are read or written, so webRTCSessionDescription never appears in JSON.
 * fromJson rebuilds it through the constructor call at the end.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionDescriptionJSONJsonAdapter(moshi: Moshi) : JsonAdapter<SessionDescriptionJSON>() {
  /**
   * selectName returns 0 for "type" and 1 for "sdp", which match the branches below. Any other key
   * gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "sdp")

  @Suppress("detekt.UnusedPrivateProperty")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

  override fun toString(): String = buildString(capacity = 44) {
    append("GeneratedJsonAdapter(").append("SessionDescriptionJSON").append(')')
  }

  @Suppress("detekt.LongMethod", "detekt.ComplexMethod")
  override fun fromJson(reader: JsonReader): SessionDescriptionJSON {
    var type: String? = null
    var sdp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key keeps its last value. A JSON null for either key throws immediately
      // rather than being stored.
      when (reader.selectName(options)) {
        0 ->
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 ->
            sdp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdp", "sdp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor also hands type to WebRTC's fromCanonicalForm, so a type string WebRTC
    // cannot map fails at this point.
    return SessionDescriptionJSON(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        sdp = sdp ?: throw Util.missingProperty("sdp", "sdp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionDescriptionJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("sdp")
    stringAdapter.toJson(writer, value_.sdp)
    writer.endObject()
  }
}
