/*
 * Parses and writes the results object of the extend response, which carries two string fields,
 * "expiresAt" and "mediaSessionId". One String adapter from Moshi serves both fields. Parsing
 * accepts the keys in any order, skips other keys, and rejects a missing or null value for either
 * field. expiresAt is kept as a plain string, with no date parsing here.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStreamResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_ExtendWebRTCStreamResponse_ResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Results>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiresAt",
      "mediaSessionId")

  /**
   * Shared by both fields, even though it is requested under the "expiresAt" name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "expiresAt")

  override fun fromJson(reader: JsonReader): Results {
    var expiresAt: String? = null
    var mediaSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiresAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
            "expiresAt", reader)
        // Index 1 matches the second entry in options. A JSON null here throws at once instead of
        // leaving the field unset, so a null value and an absent key give different errors.
        1 -> mediaSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaSessionId",
            "mediaSessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"mediaSessionId":"m"} passes the loop but throws here because expiresAt is
    // absent.
    return Results(
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader),
        mediaSessionId = mediaSessionId ?: throw missingProperty("mediaSessionId", "mediaSessionId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Results?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiresAt")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.name("mediaSessionId")
    stringAdapter.toJson(writer, value_.mediaSessionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.ExtendWebRTCStreamResponse.Results").append(')')
  }
}
