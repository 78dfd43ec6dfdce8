/*
 * Moshi adapter that converts between JSON objects and CameraSirenInfoDTO using the capitalized
 * wire names. fromJson gathers each field into a nullable local and builds the DTO only after the
 * object ends, so an absent required field fails after the whole object is read. toJson writes all
 * five wire fields in a fixed order. isActualUpdate is never read or written, so parsed DTOs keep
 * its default of true.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.siren.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("unused")
class CameraSirenInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CameraSirenInfoDTO>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * match those positions 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DeviceId", "TimestampEndUtc",
      "IsActive", "IsWarningSoundEnabled", "IsWarningLightEnabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deviceId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "timestampEndUtc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  override fun toString(): String = "GeneratedJsonAdapter(${"CameraSirenInfoDTO"})"

  override fun fromJson(reader: JsonReader): CameraSirenInfoDTO {
    var deviceId: Int? = null
    var timestampEndUtc: String? = null
    var isActive: Boolean? = null
    var isWarningSoundEnabled: Boolean? = null
    var isWarningLightEnabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an unknown key gives -1 and is skipped with
      // its value, so an extra "Foo":1 is ignored.
      when (reader.selectName(options)) {
        0 -> deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId",
            "DeviceId", reader)

        // TimestampEndUtc is the only field that may be null or absent; it stays null in both
        // cases.
        1 -> timestampEndUtc = stringAdapter.fromJson(reader)

        2 -> isActive = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isActive",
            "IsActive", reader)

        3 -> isWarningSoundEnabled = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isWarningSoundEnabled", "IsWarningSoundEnabled", reader)

        4 -> isWarningLightEnabled = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isWarningLightEnabled", "IsWarningLightEnabled", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null was never seen, so it fails as a missing property; an
    // explicit JSON null already failed earlier as an unexpected null.
    return CameraSirenInfoDTO(
        deviceId = deviceId ?: throw JsonUtil.missingProperty("deviceId", "DeviceId", reader),
        timestampEndUtc = timestampEndUtc,
        isActive = isActive ?: throw JsonUtil.missingProperty("isActive", "IsActive", reader),
        isWarningSoundEnabled = isWarningSoundEnabled ?: throw
            JsonUtil.missingProperty("isWarningSoundEnabled", "IsWarningSoundEnabled", reader),
        isWarningLightEnabled = isWarningLightEnabled ?: throw
            JsonUtil.missingProperty("isWarningLightEnabled", "IsWarningLightEnabled", reader)
    )
  }

  /**
   * A null value is rejected with an exception instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CameraSirenInfoDTO?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("DeviceId")
    intAdapter.toJson(writer, value_.deviceId)

    writer.name("TimestampEndUtc")
    stringAdapter.toJson(writer, value_.timestampEndUtc)

    writer.name("IsActive")
    booleanAdapter.toJson(writer, value_.isActive)

    writer.name("IsWarningSoundEnabled")
    booleanAdapter.toJson(writer, value_.isWarningSoundEnabled)

    writer.name("IsWarningLightEnabled")
    booleanAdapter.toJson(writer, value_.isWarningLightEnabled)

    writer.endObject()
  }
}
