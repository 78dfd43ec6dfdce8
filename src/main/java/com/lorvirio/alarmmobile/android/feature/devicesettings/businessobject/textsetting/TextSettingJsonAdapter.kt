/*
 * Converts a TextSetting to and from a JSON object holding its keyboard code, length limit and the
 * shared setting fields. Reading gathers each known key into a nullable local, then fills a
 * freshly constructed TextSetting, keeping its defaults for any key that did not appear. Writing
 * emits all seventeen properties under the same key names the reader recognises. Child adapters
 * for Int, Boolean and String are fetched once from Moshi when this adapter is created.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.textsetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

public class TextSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextSetting>() {
  /**
   * The index of a name in this list is the number selectName returns and the branch in fromJson
   * that handles it, e.g. "maxLength" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keyboardTypeEnum", "maxLength",
      "settingId", "settingReadWritePermission", "isStandAlone", "shouldShowWarning", "deviceId",
      "settingTitle", "warningMessageText", "settingDescription", "settingName", "currentValue",
      "updatedDateUTC", "weight", "helpText", "isRequired", "uniqueId")

  /**
   * Shared by every Int property, including the keyboard code, which stays a raw number here so
   * unknown codes survive being read and written again.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "keyboardTypeEnumInt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isStandAlone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "settingTitle")

  /**
   * A separate nullable adapter for settingName, the only property here where a JSON null is kept.
   */
  private val settingNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "settingName")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): TextSetting {
    // A local still null after the loop means its key was absent; explicit nulls for these
    // properties throw inside the loop instead.
    var keyboardTypeEnumInt: Int? = null
    var maxLength: Int? = null
    var settingId: Int? = null
    var permissionValueInt: Int? = null
    var isStandAlone: Boolean? = null
    var shouldShowWarning: Boolean? = null
    var deviceId: Int? = null
    var settingTitle: String? = null
    var warningMessage: String? = null
    var settingDescription: String? = null
    var settingName: String? = null
    // Records whether settingName appeared, since its value alone cannot tell an absent key from
    // an explicit null.
    var isSettingNameSet: Boolean = false
    var currentValue: String? = null
    var updatedDateUtc: String? = null
    var weight: Int? = null
    var helpText: String? = null
    var isRequired: Boolean? = null
    var uniqueSettingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The order of keys in the input does not matter, and a repeated key leaves its last value.
      when (reader.selectName(options)) {
        0 -> {
            // Any Int is accepted, including codes with no TextInputType entry; those become TEXT
            // only when keyboardTypeEnum is read.
            keyboardTypeEnumInt = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("keyboardTypeEnumInt", "keyboardTypeEnum", reader)
        }
        1 -> {
            maxLength = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("maxLength", "maxLength", reader)
        }
        2 -> {
            settingId = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingId", "settingId", reader)
        }
        3 -> {
            permissionValueInt = intAdapter.fromJson(reader) ?: throw
                // The error reports both the Kotlin property and the JSON key
                // settingReadWritePermission because the two differ.
                JsonUtil.unexpectedNull("permissionValueInt", "settingReadWritePermission", reader)
        }
        4 -> {
            isStandAlone = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("isStandAlone", "isStandAlone", reader)
        }
        5 -> {
            shouldShowWarning = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("shouldShowWarning", "shouldShowWarning", reader)
        }
        6 -> {
            deviceId = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
        }
        7 -> {
            settingTitle = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingTitle", "settingTitle", reader)
        }
        8 -> {
            warningMessage = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("warningMessage", "warningMessageText", reader)
        }
        9 -> {
            settingDescription = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingDescription", "settingDescription", reader)
        }
        10 -> {
            settingName = settingNameAdapter.fromJson(reader)
            isSettingNameSet = true
        }
        11 -> {
            currentValue = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("currentValue", "currentValue", reader)
        }
        12 -> {
            updatedDateUtc = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("updatedDateUtc", "updatedDateUTC", reader)
        }
        13 -> {
            weight = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("weight", "weight", reader)
        }
        14 -> {
            helpText = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("helpText", "helpText", reader)
        }
        15 -> {
            isRequired = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("isRequired", "isRequired", reader)
        }
        16 -> {
            uniqueSettingId = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("uniqueSettingId", "uniqueId", reader)
        }
        -1 -> {
          // Both skip calls are needed for an unknown key so that the next hasNext and selectName
          // start at a name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Constructed only after the whole object is consumed; its defaults fill missing keys, e.g.
    // {"maxLength": 40} gives maxLength 40 and keyboardTypeEnumInt TEXT.value, which is 0.
    val target = TextSetting()
    target.keyboardTypeEnumInt = keyboardTypeEnumInt ?: target.keyboardTypeEnumInt
    target.maxLength = maxLength ?: target.maxLength
    target.settingId = settingId ?: target.settingId
    target.permissionValueInt = permissionValueInt ?: target.permissionValueInt
    target.isStandAlone = isStandAlone ?: target.isStandAlone
    target.shouldShowWarning = shouldShowWarning ?: target.shouldShowWarning
    target.deviceId = deviceId ?: target.deviceId
    target.settingTitle = settingTitle ?: target.settingTitle
    target.warningMessage = warningMessage ?: target.warningMessage
    target.settingDescription = settingDescription ?: target.settingDescription
    // Assigned whenever the key appeared, so {"settingName": null} stores null over the default.
    if (isSettingNameSet) {
      target.settingName = settingName
    }
    target.currentValue = currentValue ?: target.currentValue
    target.updatedDateUtc = updatedDateUtc ?: target.updatedDateUtc
    target.weight = weight ?: target.weight
    target.helpText = helpText ?: target.helpText
    target.isRequired = isRequired ?: target.isRequired
    target.uniqueSettingId = uniqueSettingId ?: target.uniqueSettingId
    return target
  }

  /**
   * A null TextSetting throws; wrapping this adapter with nullSafe() is how null gets written
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: TextSetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All properties are written, defaults included, with keyboardTypeEnumInt under
    // "keyboardTypeEnum" and warningMessage under "warningMessageText".
    writer.beginObject()
    writer.name("keyboardTypeEnum")
    intAdapter.toJson(writer, value_.keyboardTypeEnumInt)
    writer.name("maxLength")
    intAdapter.toJson(writer, value_.maxLength)
    writer.name("settingId")
    intAdapter.toJson(writer, value_.settingId)
    writer.name("settingReadWritePermission")
    intAdapter.toJson(writer, value_.permissionValueInt)
    writer.name("isStandAlone")
    booleanAdapter.toJson(writer, value_.isStandAlone)
    writer.name("shouldShowWarning")
    booleanAdapter.toJson(writer, value_.shouldShowWarning)
    writer.name("deviceId")
    intAdapter.toJson(writer, value_.deviceId)
    writer.name("settingTitle")
    stringAdapter.toJson(writer, value_.settingTitle)
    writer.name("warningMessageText")
    stringAdapter.toJson(writer, value_.warningMessage)
    writer.name("settingDescription")
    stringAdapter.toJson(writer, value_.settingDescription)
    writer.name("settingName")
    settingNameAdapter.toJson(writer, value_.settingName)
    writer.name("currentValue")
    stringAdapter.toJson(writer, value_.currentValue)
    writer.name("updatedDateUTC")
    stringAdapter.toJson(writer, value_.updatedDateUtc)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("helpText")
    stringAdapter.toJson(writer, value_.helpText)
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueSettingId)
    writer.endObject()
  }

  /**
   * A fixed label naming TextSetting; 33 only presizes the builder.
   */
  public override fun toString(): String {
    return buildString(33) {
      append("GeneratedJsonAdapter(").append("TextSetting").append(')')
    }
  }
}
