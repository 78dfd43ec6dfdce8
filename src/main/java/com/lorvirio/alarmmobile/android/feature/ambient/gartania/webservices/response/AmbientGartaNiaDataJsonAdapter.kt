/*
 * Converts AmbientGartaNiaData to and from JSON with Moshi. fromJson reads the three known keys
 * into nullable locals, rejects explicit nulls and skips unknown keys. It then copies only the
 * values it found onto a new instance. toJson always writes all three keys. Both directions share
 * one Int adapter for the two numeric fields and use a separate adapter for the permissions
 * object.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class AmbientGartaNiaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AmbientGartaNiaData>() {
  /**
   * selectName returns the index of the matching name in this list (0, 1 or 2), or -1 for any
   * other name, so this order must match the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AmbientGartaNiaDeviceRegistrationStatus",
      "AmbientGartaNiaId", "AmbientGartaNiaPermissions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deviceRegistrationStatus")

  private val ambientGartaNiaPermissionsAdapter: JsonAdapter<AmbientGartaNiaPermissions> =
      moshi.adapter(AmbientGartaNiaPermissions::class.java, emptySet(),
      "ambientGartaNiaPermissions")

  override fun fromJson(reader: JsonReader): AmbientGartaNiaData {
    // Each local stays null until its key is read, which tells an absent key apart from a real 0.
    var deviceRegistrationStatus: Int? = null
    var ambientGartaNiaId: Int? = null
    var ambientGartaNiaPermissions: AmbientGartaNiaPermissions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key that is present throws the JsonDataException built by
        // unexpectedNull instead of keeping the default. For example, {"AmbientGartaNiaId": null}
        // fails, while an object that lacks the key yields 0.
        0 -> deviceRegistrationStatus = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("deviceRegistrationStatus",
            "AmbientGartaNiaDeviceRegistrationStatus", reader)
        1 -> ambientGartaNiaId = intAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("ambientGartaNiaId", "AmbientGartaNiaId", reader)
        2 -> ambientGartaNiaPermissions = ambientGartaNiaPermissionsAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("ambientGartaNiaPermissions",
            "AmbientGartaNiaPermissions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AmbientGartaNiaData()
    return result.apply {
      // Falls back to the field's own default, so {} parses to status 0, id 0 and a new
      // permissions object.
      this.deviceRegistrationStatus = deviceRegistrationStatus ?: this.deviceRegistrationStatus
      this.ambientGartaNiaId = ambientGartaNiaId ?: this.ambientGartaNiaId
      this.ambientGartaNiaPermissions = ambientGartaNiaPermissions ?:
          this.ambientGartaNiaPermissions
    }
  }

  override fun toJson(writer: JsonWriter, value: AmbientGartaNiaData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AmbientGartaNiaDeviceRegistrationStatus")
    intAdapter.toJson(writer, value.deviceRegistrationStatus)
    writer.name("AmbientGartaNiaId")
    intAdapter.toJson(writer, value.ambientGartaNiaId)
    writer.name("AmbientGartaNiaPermissions")
    ambientGartaNiaPermissionsAdapter.toJson(writer, value.ambientGartaNiaPermissions)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AmbientGartaNiaData").append(')')
      }
}
