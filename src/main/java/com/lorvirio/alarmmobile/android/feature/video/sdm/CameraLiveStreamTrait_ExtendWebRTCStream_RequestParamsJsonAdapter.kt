/*
 * Converts the params object of the extend request to and from JSON; its single recognized key is
 * "mediaSessionId". Reading tolerates extra keys but requires a non-null mediaSessionId string,
 * and writing emits only that key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.ExtendWebRTCStream.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CameraLiveStreamTrait_ExtendWebRTCStream_RequestParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediaSessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaSessionId")

  override fun fromJson(reader: JsonReader): RequestParams {
    var mediaSessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // options holds one name, so only 0 and -1 can come back here.
      when (reader.selectName(options)) {
        0 -> mediaSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaSessionId",
            "mediaSessionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name leaves the reader at the next key, even when
          // the skipped value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequestParams(
        mediaSessionId = mediaSessionId ?: throw missingProperty("mediaSessionId", "mediaSessionId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaSessionId")
    stringAdapter.toJson(writer, value_.mediaSessionId)
    writer.endObject()
  }

  /**
   * 76 is the exact output length: 21 for the prefix, 54 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.ExtendWebRTCStream.RequestParams").append(')')
  }
}
