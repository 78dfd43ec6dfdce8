/*
 * Reads and writes CameraEnabledTrait as a JSON object with one required boolean, enabled. Parsing
 * throws if that key is missing or holds null, and skips any other key; writing always emits the
 * one key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits.CameraEnabledTrait
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class DeviceTrait_DeviceResponse_Traits_CameraEnabledTraitJsonAdapter(moshi: Moshi) :
    JsonAdapter<CameraEnabledTrait>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val enabledAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("DeviceTrait.DeviceResponse.Traits.CameraEnabledTrait")
      .append(')')
    }

  override fun fromJson(reader: JsonReader): CameraEnabledTrait {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null throws at once, naming the field and the reader path; a duplicate enabled
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> enabled = enabledAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with enabled still null means the key never appeared, as in {} or {"other":1},
    // so missingProperty is thrown instead of a trait being built with an invented value.
    return CameraEnabledTrait(
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader))
  }

  override fun toJson(writer: JsonWriter, value_: CameraEnabledTrait?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    enabledAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
