/*
 * Reads and writes the Params object of a GetFaceInfo request, which holds two required string
 * ids. One string adapter serves both fields: the name passed when it is created is
 * eventSessionId, but it converts eventId the same way. Each key throws on an explicit null, and a
 * missing key throws once the object has ended.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoTrait.GetFaceInfoRequest.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class GetFaceInfoTrait_GetFaceInfoRequest_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
  /**
   * Index 0 is eventSessionId and 1 is eventId; swapping the entries here would swap which
   * variable fromJson fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventSessionId", "eventId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventSessionId")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GetFaceInfoTrait.GetFaceInfoRequest.Params")
      .append(')')
    }

  override fun fromJson(reader: JsonReader): Params {
    var eventSessionId: String? = null
    var eventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventSessionId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("eventSessionId", "eventSessionId", reader)
        1 -> eventId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventId", "eventId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing key is reported once the whole object has
    // been read; with both keys missing, eventSessionId is named, since it is checked first.
    return Params(
        eventSessionId = eventSessionId ?: throw missingProperty("eventSessionId",
            "eventSessionId", reader),
        eventId = eventId ?: throw missingProperty("eventId", "eventId", reader))
  }

  override fun toJson(writer: JsonWriter, value_: Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventSessionId")
    stringAdapter.toJson(writer, value_.eventSessionId)
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.endObject()
  }
}
