/*
 * Converts WifiMessageHandler.APConfigInfo to and from a JSON object with the single key
 * "Enabled". fromJson walks the object once, matches names against a prebuilt options table and
 * hands each value to a Boolean adapter from the Moshi instance. toJson writes the same key back.
 */
package com.lorvirio.alarmmobile.android.websocket.messagehandlers

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
@StabilityInferred(parameters = 0)
class WifiMessageHandler_APConfigInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WifiMessageHandler.APConfigInfo>() {
  /**
   * selectName returns 0 for "Enabled" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Enabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("WifiMessageHandler.APConfigInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): WifiMessageHandler.APConfigInfo {
    var isEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for Enabled throws here instead of being stored.
          isEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isEnabled",
              "Enabled", reader)
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Enabled never appeared, this throws a missing-property error, so any returned instance
    // has a real value.
    return WifiMessageHandler.APConfigInfo(
        isEnabled = isEnabled ?: throw JsonUtil.missingProperty("isEnabled", "Enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WifiMessageHandler.APConfigInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }
}
