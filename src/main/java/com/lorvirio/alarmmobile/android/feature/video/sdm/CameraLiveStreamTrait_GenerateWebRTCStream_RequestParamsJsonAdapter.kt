/*
 * Converts the params object of the generate request to and from JSON; its one recognized key is
 * "offerSdp". Parsing skips other keys and requires a non-null offerSdp string, and writing emits
 * just that key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.GenerateWebRTCStream.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_GenerateWebRTCStream_RequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offerSdp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerSdp")

  override fun fromJson(reader: JsonReader): RequestParams {
    var offerSdp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null offerSdp throws here with the unexpected-null error, while an absent one reaches
        // the missing-property check after the loop.
        0 -> offerSdp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerSdp",
            "offerSdp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For instance, {"other":1} is read fully with "other" skipped, and then fails here because
    // offerSdp was never set.
    return RequestParams(
        offerSdp = offerSdp ?: throw missingProperty("offerSdp", "offerSdp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerSdp")
    stringAdapter.toJson(writer, value_.offerSdp)
    writer.endObject()
  }

  /**
   * 78 is 21 + 56 + 1, the exact length of the returned string.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.GenerateWebRTCStream.RequestParams").append(')')
  }
}
