/*
 * Converts the ExtendWebRTCStreamResponse wrapper to and from a JSON object whose only recognized
 * key is "results". The nested value is handled by the Results adapter obtained from Moshi.
 * Parsing skips unrecognized keys and fails if "results" is missing or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStreamResponse
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStreamResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_ExtendWebRTCStreamResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtendWebRTCStreamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val resultsAdapter: JsonAdapter<Results> = moshi.adapter(Results::class.java, emptySet(),
      "results")

  override fun fromJson(reader: JsonReader): ExtendWebRTCStreamResponse {
    var results: Results? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "results" and -1 for any other key; if "results" appears twice,
      // the second value replaces the first.
      when (reader.selectName(options)) {
        0 -> results = resultsAdapter.fromJson(reader) ?: throw unexpectedNull("results", "results",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with results still null, so it throws the
    // missing-property error rather than building a response.
    return ExtendWebRTCStreamResponse(
        results = results ?: throw missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtendWebRTCStreamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 70 equals the 21-character prefix, plus the 48-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.ExtendWebRTCStreamResponse").append(')')
  }
}
