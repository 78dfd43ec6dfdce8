/*
 * Parses and writes the results object of the generate response, which carries three strings:
 * "answerSdp", "mediaSessionId" and "expiresAt". A single String adapter from Moshi is reused for
 * all three. Parsing accepts the keys in any order, skips other keys, and throws if any of the
 * three is missing or null. Writing emits them in the order answerSdp, mediaSessionId, expiresAt.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStreamResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_GenerateWebRTCStreamResponse_ResultsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Results>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answerSdp",
      "mediaSessionId", "expiresAt")

  /**
   * Also used for mediaSessionId and expiresAt, despite being requested under the "answerSdp"
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerSdp")

  override fun fromJson(reader: JsonReader): Results {
    var answerSdp: String? = null
    var mediaSessionId: String? = null
    var expiresAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order: 0 is answerSdp, 1 is mediaSessionId, 2 is expiresAt, and
      // -1 is anything else.
      when (reader.selectName(options)) {
        0 -> answerSdp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("answerSdp", "answerSdp",
            reader)
        1 -> mediaSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaSessionId",
            "mediaSessionId", reader)
        2 -> expiresAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt", "expiresAt",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object lacking both answerSdp and expiresAt reports
    // only answerSdp.
    return Results(
        answerSdp = answerSdp ?: throw missingProperty("answerSdp", "answerSdp", reader),
        mediaSessionId = mediaSessionId ?: throw missingProperty("mediaSessionId", "mediaSessionId",
            reader),
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Results?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answerSdp")
    stringAdapter.toJson(writer, value_.answerSdp)
    writer.name("mediaSessionId")
    stringAdapter.toJson(writer, value_.mediaSessionId)
    writer.name("expiresAt")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }

  /**
   * 80 is 21 for the prefix, 58 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.GenerateWebRTCStreamResponse.Results").append(')')
  }
}
