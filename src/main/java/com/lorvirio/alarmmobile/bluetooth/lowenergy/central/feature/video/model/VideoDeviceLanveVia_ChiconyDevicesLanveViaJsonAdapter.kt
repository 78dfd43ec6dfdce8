/*
 * Reads and writes a ChiconyDevicesLanveVia as a flat JSON object, mapping the keys "SSID", "key",
 * "encryptionType" and "keyEncrypted" to ssid, password, encryptionType and isPasswordEncrypted.
 * Reading collects each value into a nullable local and skips unknown keys. The object is built
 * only after the closing brace is consumed. Writing emits all four keys in one fixed order.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia.ChiconyDevicesLanveVia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class VideoDeviceLanveVia_ChiconyDevicesLanveViaJsonAdapter(moshi: Moshi) :
  JsonAdapter<ChiconyDevicesLanveVia>() {
  /**
   * The position of each name is the index selectName returns, so "key" yields 1 and lands in
   * password; reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SSID", "key", "encryptionType", "keyEncrypted")

  /**
   * One string adapter serves all three string fields; the "ssid" argument only labels error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPasswordEncrypted")

  override fun fromJson(reader: JsonReader): ChiconyDevicesLanveVia {
    var ssid: String? = null
    var password: String? = null
    var encryptionType: String? = null
    var isPasswordEncrypted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is simply reassigned, so the last value wins; an explicit JSON
      // null throws at once instead of being stored.
      when (reader.selectName(options)) {
        0 -> ssid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ssid", "SSID",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("password",
            "key", reader)
        2 -> encryptionType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("encryptionType",
            "encryptionType", reader)
        3 -> isPasswordEncrypted = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isPasswordEncrypted",
            "keyEncrypted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue its whole
          // value, even a nested object or array, which keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught here, checked in field order; for example, an object with only "SSID"
    // and "key" fails on encryptionType.
    return ChiconyDevicesLanveVia(
        ssid = ssid ?: throw JsonUtil.missingProperty("ssid", "SSID", reader),
        password = password ?: throw JsonUtil.missingProperty("password", "key", reader),
        encryptionType = encryptionType ?: throw JsonUtil.missingProperty("encryptionType", "encryptionType",
            reader),
        isPasswordEncrypted = isPasswordEncrypted ?: throw JsonUtil.missingProperty("isPasswordEncrypted",
            "keyEncrypted", reader)
    )
  }

  /**
   * Every field is written on each call, including the password exactly as stored, so the output
   * always has all four keys.
   */
  override fun toJson(writer: JsonWriter, value: ChiconyDevicesLanveVia?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SSID")
    stringAdapter.toJson(writer, value.ssid)
    writer.name("key")
    stringAdapter.toJson(writer, value.password)
    writer.name("encryptionType")
    stringAdapter.toJson(writer, value.encryptionType)
    writer.name("keyEncrypted")
    booleanAdapter.toJson(writer, value.isPasswordEncrypted)
    writer.endObject()
  }

  /**
   * The 70 only sizes the builder's initial buffer; the resulting text is 64 characters long.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("VideoDeviceLanveVia.ChiconyDevicesLanveVia").append(')')
  }
}
