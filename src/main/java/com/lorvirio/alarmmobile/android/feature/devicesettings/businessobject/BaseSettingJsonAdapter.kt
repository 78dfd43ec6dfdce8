/*
 * Converts BaseSetting to and from JSON for Moshi, mapping each property to its JSON key. Reading
 * walks the object once, storing each recognised key's value in a nullable local and skipping
 * unknown keys. Only after endObject does it build a fresh BaseSetting, whose defaults stay in
 * place for any key that was absent. Writing emits all fifteen keys in a fixed order. A JSON null
 * for any key but settingName fails the read instead of falling back to the default.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("DEPRECATION_ERROR")
@StabilityInferred(parameters = 0)
class BaseSettingJsonAdapter(moshi: Moshi) : JsonAdapter<BaseSetting>() {
    /**
     * Key order here fixes the indices matched in fromJson, because selectName returns a key's
     * position in this list. Reordering or inserting a name shifts every branch below, so the when
     * branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settingId", "settingReadWritePermission", "isStandAlone", "shouldShowWarning", "deviceId", "settingTitle", "warningMessageText", "settingDescription", "settingName", "currentValue", "updatedDateUTC", "weight", "helpText", "isRequired", "uniqueId")

    /**
     * One int adapter serves settingId, settingReadWritePermission, deviceId and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "settingId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isStandAlone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "settingTitle")

    /**
     * Only settingName uses the nullable adapter, so it is the one key where a JSON null is
     * accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "settingName")

    override fun fromJson(reader: JsonReader): BaseSetting {
        // Each local stays null until its key is read, which is how the build step below tells a
        // missing key from a present one.
        var settingId: Int? = null
        var permissionValueInt: Int? = null
        var isStandAlone: Boolean? = null
        var shouldShowWarning: Boolean? = null
        var deviceId: Int? = null
        var settingTitle: String? = null
        var warningMessageText: String? = null
        var settingDescription: String? = null
        var settingName: String? = null
        // settingName can legitimately be null, so a separate flag records whether the key
        // appeared at all.
        var settingNameSet: Boolean = false
        var currentValue: String? = null
        var updatedDateUtc: String? = null
        var weight: Int? = null
        var helpText: String? = null
        var isRequired: Boolean? = null
        var uniqueSettingId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"deviceId": 5, "extra": 1}, deviceId matches index 4, while extra
            // yields -1 and is skipped. The result has deviceId 5 and every other field at its
            // default.
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property name first and the JSON key second, and
                // these differ for permissionValueInt, warningMessage, updatedDateUtc and
                // uniqueSettingId.
                0 -> settingId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("settingId", "settingId", reader)
                1 -> permissionValueInt = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("permissionValueInt", "settingReadWritePermission", reader)

                2 -> isStandAlone = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isStandAlone", "isStandAlone", reader)

                3 -> shouldShowWarning = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("shouldShowWarning", "shouldShowWarning", reader)

                4 -> deviceId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)

                5 -> settingTitle = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("settingTitle", "settingTitle", reader)

                6 -> warningMessageText = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("warningMessage", "warningMessageText", reader)

                7 -> settingDescription = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("settingDescription", "settingDescription", reader)

                8 -> {
                    settingName = nullableStringAdapter.fromJson(reader)
                    settingNameSet = true
                }

                9 -> currentValue = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("currentValue", "currentValue", reader)

                10 -> updatedDateUtc = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("updatedDateUtc", "updatedDateUTC", reader)

                11 -> weight = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("weight", "weight", reader)

                12 -> helpText = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("helpText", "helpText", reader)

                13 -> isRequired = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isRequired", "isRequired", reader)

                14 -> uniqueSettingId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("uniqueSettingId", "uniqueId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from a new BaseSetting keeps its declared defaults, and each elvis assignment
        // overwrites a field only when its key was read. An empty object {} therefore yields an
        // all-default setting.
        return BaseSetting().apply {
            this.settingId = settingId ?: this.settingId
            this.permissionValueInt = permissionValueInt ?: this.permissionValueInt
            this.isStandAlone = isStandAlone ?: this.isStandAlone
            this.shouldShowWarning = shouldShowWarning ?: this.shouldShowWarning
            this.deviceId = deviceId ?: this.deviceId
            this.settingTitle = settingTitle ?: this.settingTitle
            this.warningMessage = warningMessageText ?: this.warningMessage
            this.settingDescription = settingDescription ?: this.settingDescription
            // Assigned whenever the key appeared, even with a null value, and left untouched when
            // the key was absent.
            if (settingNameSet) {
                this.settingName = settingName
            }
            this.currentValue = currentValue ?: this.currentValue
            this.updatedDateUtc = updatedDateUtc ?: this.updatedDateUtc
            this.weight = weight ?: this.weight
            this.helpText = helpText ?: this.helpText
            this.isRequired = isRequired ?: this.isRequired
            this.uniqueSettingId = uniqueSettingId ?: this.uniqueSettingId
        }
    }

    /**
     * Moshi's nullSafe wrapper deals with null before this method is reached; called directly with
     * null, it throws.
     */
    override fun toJson(writer: JsonWriter, value_: BaseSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, in the same order as options, and warningMessage and
        // uniqueSettingId go out under warningMessageText and uniqueId, so fromJson maps them back
        // to the same properties.
        writer.beginObject()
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
     * Only the class name appears in this string; no setting data is included.
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("BaseSetting").append(')').toString()
}
