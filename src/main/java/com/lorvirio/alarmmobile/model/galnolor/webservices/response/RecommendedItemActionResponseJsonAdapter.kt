/*
 * Moshi adapter for RecommendedItemActionResponse that reads a JSON object without keeping any of
 * its content and writes an empty object back.
 */
package com.lorvirio.alarmmobile.model.galnolor.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendedItemActionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendedItemActionResponse>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each name and its value are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): RecommendedItemActionResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON object with any content yields a new instance; a value that is not an object makes
    // beginObject throw.
    return RecommendedItemActionResponse()
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedItemActionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output is always {}, whatever the instance holds.
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RecommendedItemActionResponse")
      append(')') }
}
