/*
 * Converts StreamIdAndResolution to and from a JSON object keyed streamID and resolution. fromJson
 * fills two nullable locals as it reads the object. It rejects an explicit null at once and an
 * absent key only after the object closes, then builds the value. toJson writes both keys in the
 * same order.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class StreamIdAndResolutionJsonAdapter(moshi: Moshi) : JsonAdapter<StreamIdAndResolution>() {
  /**
   * selectName returns 0 and 1 in this order, and the JSON key is spelled streamID with a capital
   * ID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streamID", "resolution")

  /**
   * Int::class.java resolves to the primitive int type, so Moshi supplies its int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "streamId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resolution")

  override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("StreamIdAndResolution").append(')').toString()

  override fun fromJson(reader: JsonReader): StreamIdAndResolution {
    var streamId: Int? = null
    var resolution: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamId = intAdapter.fromJson(reader)
          if (streamId == null) {
            throw Util.unexpectedNull("streamId", "streamID", reader)
          }
        }
        1 -> {
          resolution = stringAdapter.fromJson(reader)
          if (resolution == null) {
            throw Util.unexpectedNull("resolution", "resolution", reader)
          }
        }
        -1 -> {
          // Keys other than these two are skipped, so extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = streamId
    // Thrown when streamID never appeared, for example in {"resolution":"720p"}.
    if (result0 == null) {
      throw Util.missingProperty("streamId", "streamID", reader)
    }
    var result1 = resolution
    if (result1 == null) {
      throw Util.missingProperty("resolution", "resolution", reader)
    }
    return StreamIdAndResolution(
        streamId = result0,
        resolution = result1
        )
  }

  override fun toJson(writer: JsonWriter, value_: StreamIdAndResolution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streamID")
    intAdapter.toJson(writer, value_.streamId)
    writer.name("resolution")
    stringAdapter.toJson(writer, value_.resolution)
    writer.endObject()
  }
}
