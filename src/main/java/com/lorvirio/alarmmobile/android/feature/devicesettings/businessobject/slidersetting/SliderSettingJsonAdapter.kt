/*
 * Reads and writes a SliderSetting as a flat JSON object whose keys cover the slider's range,
 * step, images and labels plus the common setting fields. fromJson first collects each recognised
 * key into a local, in any order, then builds a default SliderSetting and copies over only the
 * values that appeared, so absent keys keep the object's own defaults. toJson writes every
 * property back under the same key names that fromJson recognises. The Moshi child adapters are
 * looked up once in the constructor and shared by all later calls.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import alarm.icons.NotificationIcon
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * The Moshi instance is used only during construction, to obtain the child adapters for Int,
 * Boolean, String and NotificationIcon values.
 */
public class SliderSettingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SliderSetting>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must be renumbered if a name is added, removed or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minValue", "maxValue",
      "step", "minImage", "maxImage", "minValueTextToShow", "maxValueTextToShow", "canShowValue",
      "canShowTickMarks", "settingId", "settingReadWritePermission", "isStandAlone",
      "shouldShowWarning", "deviceId", "settingTitle", "warningMessageText", "settingDescription",
      "settingName", "currentValue", "updatedDateUTC", "weight", "helpText", "isRequired", "uniqueId")

  /**
   * One Int adapter serves every Int property; the last argument is only the property name Moshi
   * can report, not a restriction to minValue.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "minValue")

  private val imageAdapter: JsonAdapter<NotificationIcon> =
      moshi.adapter(NotificationIcon::class.java, emptySet(), "minLeftImage")

  /**
   * Used for properties that may hold null, whose null results are stored as they are, whereas
   * values from stringAdapter below are null-checked and rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minValueTextToShow")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canShowValue")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "settingTitle")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SliderSetting {
    // Every local starts as null, so after the loop a null means the key never appeared; for
    // non-null properties an explicit null has already thrown inside the loop.
    var minValue: Int? = null
    var maxValue: Int? = null
    var step: Int? = null
    var minLeftImage: NotificationIcon? = null
    // For nullable properties null cannot mean absent, so a flag records whether the key appeared
    // at all; {"minImage": null} sets the flag and later overwrites the default with null, while a
    // missing key leaves the default.
    var isMinLeftImageSet: Boolean = false
    var maxRightImage: NotificationIcon? = null
    var isMaxRightImageSet: Boolean = false
    var minValueTextToShow: String? = null
    var isMinValueTextToShowSet: Boolean = false
    var maxValueTextToShow: String? = null
    var isMaxValueTextToShowSet: Boolean = false
    var canShowValue: Boolean? = null
    var canShowTickMarks: Boolean? = null
    var settingId: Int? = null
    var permissionValueInt: Int? = null
    var isStandAlone: Boolean? = null
    var shouldShowWarning: Boolean? = null
    var deviceId: Int? = null
    var settingTitle: String? = null
    var warningMessage: String? = null
    var settingDescription: String? = null
    var settingName: String? = null
    var isSettingNameSet: Boolean = false
    var currentValue: String? = null
    var updatedDateUtc: String? = null
    var weight: Int? = null
    var helpText: String? = null
    var isRequired: Boolean? = null
    var uniqueSettingId: String? = null
    reader.beginObject()
    // Keys may arrive in any order; if one repeats, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a non-null property makes unexpectedNull build an
            // exception naming both the property and the JSON key, which is thrown and ends the
            // parse.
            minValue = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("minValue", "minValue", reader)
        }
        1 -> {
            maxValue = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("maxValue", "maxValue", reader)
        }
        2 -> {
            step = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("step", "step", reader)
        }
        3 -> {
            // The image value is stored as the child adapter returns it, and the flag marks the
            // key as seen even when that value is null.
            minLeftImage = imageAdapter.fromJson(reader)
            isMinLeftImageSet = true
        }
        4 -> {
            maxRightImage = imageAdapter.fromJson(reader)
            isMaxRightImageSet = true
        }
        5 -> {
            minValueTextToShow = nullableStringAdapter.fromJson(reader)
            isMinValueTextToShowSet = true
        }
        6 -> {
            maxValueTextToShow = nullableStringAdapter.fromJson(reader)
            isMaxValueTextToShowSet = true
        }
        7 -> {
            canShowValue = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("canShowValue", "canShowValue", reader)
        }
        8 -> {
            canShowTickMarks = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("canShowTickMarks", "canShowTickMarks", reader)
        }
        9 -> {
            settingId = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingId", "settingId", reader)
        }
        10 -> {
            // The JSON key settingReadWritePermission lands in the Kotlin property
            // permissionValueInt, so the two names passed for the error differ.
            permissionValueInt = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("permissionValueInt", "settingReadWritePermission", reader)
        }
        11 -> {
            isStandAlone = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("isStandAlone", "isStandAlone", reader)
        }
        12 -> {
            shouldShowWarning = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("shouldShowWarning", "shouldShowWarning", reader)
        }
        13 -> {
            deviceId = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
        }
        14 -> {
            settingTitle = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingTitle", "settingTitle", reader)
        }
        15 -> {
            warningMessage = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("warningMessage", "warningMessageText", reader)
        }
        16 -> {
            settingDescription = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("settingDescription", "settingDescription", reader)
        }
        17 -> {
            // settingName is the only common setting field read with the nullable adapter, so a
            // JSON null here is kept rather than rejected.
            settingName = nullableStringAdapter.fromJson(reader)
            isSettingNameSet = true
        }
        18 -> {
            currentValue = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("currentValue", "currentValue", reader)
        }
        19 -> {
            updatedDateUtc = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("updatedDateUtc", "updatedDateUTC", reader)
        }
        20 -> {
            weight = intAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("weight", "weight", reader)
        }
        21 -> {
            helpText = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("helpText", "helpText", reader)
        }
        22 -> {
            isRequired = booleanAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("isRequired", "isRequired", reader)
        }
        23 -> {
            uniqueSettingId = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("uniqueSettingId", "uniqueId", reader)
        }
        -1 -> {
          // Unrecognised keys are skipped together with their values so the reader stays
          // positioned on the next name; without skipValue the next selectName would meet a value
          // instead.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for the caller.
    reader.endObject()
    // The object is built only after all input is read, with the no-argument constructor; the
    // values it sets become the fallbacks used below.
    val target = SliderSetting()
    // The Elvis keeps the default when the key was absent, e.g. input holding only "maxValue": 10
    // yields maxValue 10 and minValue as SliderSetting() set it.
    target.minValue = minValue ?: target.minValue
    target.maxValue = maxValue ?: target.maxValue
    target.step = step ?: target.step
    // Guarded by the seen-flag rather than by null so that an explicit null in the input replaces
    // the default.
    if (isMinLeftImageSet) {
      target.minLeftImage = minLeftImage
    }
    if (isMaxRightImageSet) {
      target.maxRightImage = maxRightImage
    }
    if (isMinValueTextToShowSet) {
      target.minValueTextToShow = minValueTextToShow
    }
    if (isMaxValueTextToShowSet) {
      target.maxValueTextToShow = maxValueTextToShow
    }
    target.canShowValue = canShowValue ?: target.canShowValue
    target.canShowTickMarks = canShowTickMarks ?: target.canShowTickMarks
    target.settingId = settingId ?: target.settingId
    target.permissionValueInt = permissionValueInt ?: target.permissionValueInt
    target.isStandAlone = isStandAlone ?: target.isStandAlone
    target.shouldShowWarning = shouldShowWarning ?: target.shouldShowWarning
    target.deviceId = deviceId ?: target.deviceId
    target.settingTitle = settingTitle ?: target.settingTitle
    target.warningMessage = warningMessage ?: target.warningMessage
    target.settingDescription = settingDescription ?: target.settingDescription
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
   * Writing a null SliderSetting is refused here; a caller that needs null output has to wrap this
   * adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: SliderSetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even ones still holding defaults, under the key names fromJson
    // accepts, such as minImage for minLeftImage and warningMessageText for warningMessage.
    writer.beginObject()
    writer.name("minValue")
    intAdapter.toJson(writer, value_.minValue)
    writer.name("maxValue")
    intAdapter.toJson(writer, value_.maxValue)
    writer.name("step")
    intAdapter.toJson(writer, value_.step)
    writer.name("minImage")
    imageAdapter.toJson(writer, value_.minLeftImage)
    writer.name("maxImage")
    imageAdapter.toJson(writer, value_.maxRightImage)
    writer.name("minValueTextToShow")
    // A null value is passed on as JSON null; whether the pair then appears or is dropped depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.minValueTextToShow)
    writer.name("maxValueTextToShow")
    nullableStringAdapter.toJson(writer, value_.maxValueTextToShow)
    writer.name("canShowValue")
    booleanAdapter.toJson(writer, value_.canShowValue)
    writer.name("canShowTickMarks")
    booleanAdapter.toJson(writer, value_.canShowTickMarks)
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
    nullableStringAdapter.toJson(writer, value_.settingName)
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
   * Returns a fixed label naming SliderSetting; the capacity 35 only presizes the builder and is
   * not a limit.
   */
  public override fun toString(): String {
    return buildString(35) {
      append("GeneratedJsonAdapter(").append("SliderSetting").append(')')
    }
  }
}
