/*
 * Converts the GenerateWebRTCStreamResponse wrapper to and from a JSON object whose one recognized
 * key, "results", holds a nested object parsed by the Results adapter from Moshi. Other keys are
 * skipped, and a missing or null "results" makes parsing fail.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStreamResponse
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStreamResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_GenerateWebRTCStreamResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateWebRTCStreamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val resultsAdapter: JsonAdapter<Results> = moshi.adapter(Results::class.java, emptySet(),
      "results")

  override fun fromJson(reader: JsonReader): GenerateWebRTCStreamResponse {
    var results: Results? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole "results" object, so the loop resumes at the next
        // key of this outer object.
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
    return GenerateWebRTCStreamResponse(
        results = results ?: throw missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateWebRTCStreamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    // Closing the object after the one name/value pair gives output of the form {"results":{...}}.
    writer.endObject()
  }

  /**
   * 72 is 21 for the prefix, plus 50 for the type name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.GenerateWebRTCStreamResponse").append(')')
  }
}
