/*
 * Converts BleVideoDeviceToken to and from a JSON object whose only key is "bleDeviceToken". The
 * value must be a non-null string, and no default is applied, so no reflective constructor is
 * involved.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class BleVideoDeviceTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BleVideoDeviceToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bleDeviceToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bleDeviceToken")

  override fun fromJson(reader: JsonReader): BleVideoDeviceToken {
    // Stays null until the key is read, which lets the missing-key check after the loop detect
    // absence.
    var bleDeviceToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately. A duplicate key keeps the last value.
        0 -> bleDeviceToken = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
            "bleDeviceToken", "bleDeviceToken", reader)
        -1 -> {
          // Names outside the options list are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "bleDeviceToken", such as {}, throws a missing-property error naming the
    // key.
    return BleVideoDeviceToken(
        bleDeviceToken = bleDeviceToken ?: throw JsonUtil.missingProperty("bleDeviceToken", "bleDeviceToken",
            reader)
    )
  }

  /**
   * Every call writes the key, and a null argument throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: BleVideoDeviceToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bleDeviceToken")
    stringAdapter.toJson(writer, value_.bleDeviceToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BleVideoDeviceToken").append(')') }
}
