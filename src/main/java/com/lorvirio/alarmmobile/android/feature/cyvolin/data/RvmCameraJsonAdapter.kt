/*
 * Converts RvmCamera to and from a JSON object with the keys Name and Id, using one String adapter
 * for both. Neither property has a default, so it needs no mask or reflective constructor and
 * always calls the primary constructor.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RvmCameraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RvmCamera>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * Capacity 31 is 21 for the prefix, 9 for RvmCamera and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RvmCamera").append(')')
  }

  override fun fromJson(reader: JsonReader): RvmCamera {
    var displayName: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails here with unexpectedNull; a key that never appears fails after the
            // loop with missingProperty.
            displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                "Name", reader)
        }
        1 -> {
            deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "Id",
                reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
     return RvmCamera(
      displayName = displayName ?: throw Util.missingProperty("displayName", "Name", reader),
      deviceId = deviceId ?: throw Util.missingProperty("deviceId", "Id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RvmCamera?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, Name before Id.
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
