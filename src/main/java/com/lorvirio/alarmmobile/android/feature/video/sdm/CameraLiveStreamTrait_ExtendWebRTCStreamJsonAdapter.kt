/*
 * Reads and writes the ExtendWebRTCStream request as a JSON object with a nested "params" object
 * and a "command" string. The nested object goes to the RequestParams adapter that the given Moshi
 * instance supplies. Parsing takes the two keys in any order, skips other keys, and fails if
 * either key is absent or null; writing emits "params" and then "command".
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStream
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStream.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_ExtendWebRTCStreamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtendWebRTCStream>() {
  /**
   * selectName returns a position in this list, so 0 means "params" and 1 means "command";
   * reordering the list means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("params",
      "command")

  private val paramsAdapter: JsonAdapter<RequestParams> = moshi.adapter(RequestParams::class.java,
      emptySet(), "params")

  private val commandAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "command")

  override fun fromJson(reader: JsonReader): ExtendWebRTCStream {
    var params: RequestParams? = null
    var command: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = paramsAdapter.fromJson(reader) ?: throw unexpectedNull("params", "params",
            reader)
        1 -> command = commandAdapter.fromJson(reader) ?: throw unexpectedNull("command", "command",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unknown key, so its value must be consumed too, or
          // the next selectName call would land on a value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtendWebRTCStream(
        params = params ?: throw missingProperty("params", "params", reader),
        command = command ?: throw missingProperty("command", "command", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtendWebRTCStream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.name("command")
    commandAdapter.toJson(writer, value_.command)
    writer.endObject()
  }

  /**
   * 62 is the exact length of the result: 21 characters of prefix, 40 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.ExtendWebRTCStream").append(')')
  }
}
