/*
 * Reads and writes GetFaceInfoResponse, an object whose one known key, results, is required. The
 * nested Results object, with its nullable faceNames list, is handled by the adapter taken from
 * Moshi, so this class only checks that results is present and not null; other keys are skipped.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait.GetFaceInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait.GetFaceInfoResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class GetFaceInfoTrait_GetFaceInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetFaceInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val resultsAdapter: JsonAdapter<Results> = moshi.adapter(Results::class.java, emptySet(),
      "results")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetFaceInfoTrait.GetFaceInfoResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GetFaceInfoResponse {
    var results: Results? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"results":null} throws unexpectedNull here, while a response with no results key at all
        // gets through the loop and fails at missingProperty below.
        0 -> results = resultsAdapter.fromJson(reader) ?: throw unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetFaceInfoResponse(
        results = results ?: throw missingProperty("results", "results", reader))
  }

  override fun toJson(writer: JsonWriter, value_: GetFaceInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    // Writing nests the results object under its key, the same shape fromJson expects to read
    // back.
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
