/*
 * Reads and writes the GenerateWebRTCStream request as a JSON object holding a nested "params"
 * object and a "command" string. The nested object goes through the RequestParams adapter that
 * Moshi supplies for this request type. The layout matches the extend request, but these params
 * carry "offerSdp" instead of "mediaSessionId".
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStream
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStream.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_GenerateWebRTCStreamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateWebRTCStream>() {
  /**
   * The order sets the indices matched in fromJson: 0 is "params" and 1 is "command".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("params",
      "command")

  private val paramsAdapter: JsonAdapter<RequestParams> = moshi.adapter(RequestParams::class.java,
      emptySet(), "params")

  private val commandAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "command")

  override fun fromJson(reader: JsonReader): GenerateWebRTCStream {
    var params: RequestParams? = null
    var command: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = paramsAdapter.fromJson(reader) ?: throw unexpectedNull("params", "params",
            reader)
        // If "command" appears more than once, the last value wins; a null value throws
        // immediately.
        1 -> command = commandAdapter.fromJson(reader) ?: throw unexpectedNull("command", "command",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after the object is closed, so an absent key is reported as
    // missing rather than as null.
    return GenerateWebRTCStream(
        params = params ?: throw missingProperty("params", "params", reader),
        command = command ?: throw missingProperty("command", "command", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateWebRTCStream?) {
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

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.GenerateWebRTCStream").append(')')
  }
}
