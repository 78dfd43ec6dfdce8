/*
 * Converts a FusionDevicesLanveVia to and from a flat JSON object whose keys "SSID", "key",
 * "encryptionType" and "keyEncrypted" correspond to ssid, password, encryptionType and
 * isPasswordEncrypted. Parsing walks the object's keys, holds each decoded value in a nullable
 * local, ignores names it does not know, and constructs the instance after the object ends.
 * Serializing always writes the four keys in the same order.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model.VideoDeviceLanveVia.FusionDevicesLanveVia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class VideoDeviceLanveVia_FusionDevicesLanveViaJsonAdapter(moshi: Moshi) :
  JsonAdapter<FusionDevicesLanveVia>() {
  /**
   * selectName returns the position of a matched name in this list, e.g. "encryptionType" gives 2,
   * so the list order and the when branch numbers must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("SSID", "key", "encryptionType", "keyEncrypted")

  /**
   * Shared by ssid, password and encryptionType; the "ssid" label is only used when reporting
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPasswordEncrypted")

  override fun fromJson(reader: JsonReader): FusionDevicesLanveVia {
    var ssid: String? = null
    var password: String? = null
    var encryptionType: String? = null
    var isPasswordEncrypted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeating a key overwrites the earlier value, and a JSON null for any known key raises an
      // error rather than leaving the local unset.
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
          // skipName drops the unrecognised key and skipValue drops its value, whatever its depth,
          // so parsing resumes at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and throws here; the checks run in field order, so
    // input lacking every key reports ssid first.
    return FusionDevicesLanveVia(
        ssid = ssid ?: throw JsonUtil.missingProperty("ssid", "SSID", reader),
        password = password ?: throw JsonUtil.missingProperty("password", "key", reader),
        encryptionType = encryptionType ?: throw JsonUtil.missingProperty("encryptionType", "encryptionType",
            reader),
        isPasswordEncrypted = isPasswordEncrypted ?: throw JsonUtil.missingProperty("isPasswordEncrypted",
            "keyEncrypted", reader)
    )
  }

  /**
   * Writes all four fields every time, the password unchanged; there is no branch that leaves a
   * key out.
   */
  override fun toJson(writer: JsonWriter, value: FusionDevicesLanveVia?) {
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
   * 69 is just the builder's starting capacity; the produced text is 63 characters.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("VideoDeviceLanveVia.FusionDevicesLanveVia").append(')')
  }
}
