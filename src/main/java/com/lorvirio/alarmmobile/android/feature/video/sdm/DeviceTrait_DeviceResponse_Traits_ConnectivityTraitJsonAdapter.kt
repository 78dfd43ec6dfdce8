/*
 * Converts ConnectivityTrait to and from a JSON object with a single required string field,
 * status. Unknown keys are skipped when reading, and the status value is passed through with no
 * check of its content.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits.ConnectivityTrait
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class DeviceTrait_DeviceResponse_Traits_ConnectivityTraitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectivityTrait>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val statusAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("DeviceTrait.DeviceResponse.Traits.ConnectivityTrait")
      .append(')')
    }

  override fun fromJson(reader: JsonReader): ConnectivityTrait {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws unexpectedNull right away, while a repeated status key
        // keeps the last string read.
        0 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing status, as in {}, throws missingProperty here, so every trait returned has a
    // non-null status.
    return ConnectivityTrait(
        status = status ?: throw missingProperty("status", "status", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ConnectivityTrait?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Writing mirrors reading with the one status key, so toJson output reads back through
    // fromJson.
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
