/*
 * Converts BottomButtonSetting to and from a JSON object through Moshi. fromJson walks the
 * object's keys once and matches each against the options table. It keeps every decoded value in a
 * nullable local, and only after endObject does it build a fresh BottomButtonSetting and copy over
 * the values that were present, so absent keys keep the instance's defaults. toJson writes every
 * one of the 17 known keys back under the same JSON names, so reading and rewriting an object
 * keeps all of them. The four delegate adapters are looked up once, at construction, and serve
 * both directions.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.bottombuttonsetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class BottomButtonSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BottomButtonSetting>() {
    /**
     * Each name's position here is the index selectName returns, and the when branches in fromJson
     * match on it: index 0 is bottomButtonAction and 16 is uniqueId. Inserting or reordering a
     * name without renumbering the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bottomButtonAction",
            "targetMobileGroupId", "settingId", "settingReadWritePermission", "isStandAlone",
            "shouldShowWarning", "deviceId", "settingTitle", "warningMessageText",
            "settingDescription", "settingName", "currentValue", "updatedDateUTC", "weight",
            "helpText", "isRequired", "uniqueId")

    /**
     * One Int adapter reads and writes every integer field; the name argument does not tie it to
     * that single property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "bottomButtonActionInt")

    /**
     * Shared by every string field except settingName; the caller turns a null it returns into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bottomButtonTargetMobileGroupId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isStandAlone")

    /**
     * Typed String? so that settingName, the only field allowed to be null, can carry a JSON null
     * in both directions.
     */
    private val settingNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "settingName")

    /**
     * The reader must be positioned at an object. Unknown keys are skipped, and a repeated key
     * overwrites the earlier value. A JSON null for any field other than settingName throws an
     * error that names both the property and the JSON key.
     */
    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): BottomButtonSetting {
        reader.beginObject()
        // Null in these locals means the key was not seen, which is why even the non-null
        // properties are held in nullable variables.
        var bottomButtonActionInt: Int? = null
        var bottomButtonTargetMobileGroupId: String? = null
        var settingId: Int? = null
        var permissionValueInt: Int? = null
        var isStandAlone: Boolean? = null
        var shouldShowWarning: Boolean? = null
        var deviceId: Int? = null
        var settingTitle: String? = null
        var settingDescription: String? = null
        var settingName: String? = null
        // settingName may legitimately be null, so this flag records whether the key appeared;
        // without it an explicit null could not be told apart from a missing key.
        var isSettingNameSet: Boolean = false
        var warningMessage: String? = null
        var currentValue: String? = null
        var updatedDateUtc: String? = null
        var weight: Int? = null
        var helpText: String? = null
        var isRequired: Boolean? = null
        var uniqueSettingId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"bottomButtonAction": 3} lands here and stores 3, which
                // bottomButtonAction later reads as SET_DOCUMENT_UPDATE_REMINDER.
                0 -> bottomButtonActionInt = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bottomButtonActionInt", "bottomButtonAction", reader)
                1 -> bottomButtonTargetMobileGroupId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bottomButtonTargetMobileGroupId", "targetMobileGroupId", reader)
                2 -> settingId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingId", "settingId", reader)
                3 -> permissionValueInt = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("permissionValueInt", "settingReadWritePermission", reader)
                4 -> isStandAlone = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isStandAlone", "isStandAlone", reader)
                5 -> shouldShowWarning = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shouldShowWarning", "shouldShowWarning", reader)
                6 -> deviceId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
                7 -> settingTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingTitle", "settingTitle", reader)
                8 -> warningMessage = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("warningMessage", "warningMessageText", reader)
                9 -> settingDescription = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingDescription", "settingDescription", reader)
                // No null check: an explicit null is kept and later assigned, replacing the
                // instance's default name.
                10 -> {
                    settingName = settingNameAdapter.fromJson(reader)
                    isSettingNameSet = true
                }
                11 -> currentValue = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("currentValue", "currentValue", reader)
                12 -> updatedDateUtc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("updatedDateUtc", "updatedDateUTC", reader)
                13 -> weight = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("weight", "weight", reader)
                14 -> helpText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("helpText", "helpText", reader)
                15 -> isRequired = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isRequired", "isRequired", reader)
                16 -> uniqueSettingId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("uniqueSettingId", "uniqueId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so an unknown key with a
                    // structured value leaves the loop at the next key.
                    reader.skipValue()
                }
            }
        }
        // Runs only after every key is consumed and checks that the object closes properly before
        // anything is built.
        reader.endObject()
        // The object is created only after parsing succeeds, so an error partway through leaves no
        // half-filled instance. Each ?: keeps the value the new instance already holds when its
        // key was missing; for example, a payload without targetMobileGroupId leaves that field at
        // its declared default.
        return BottomButtonSetting().also {
            it.bottomButtonActionInt = bottomButtonActionInt ?: it.bottomButtonActionInt
            it.bottomButtonTargetMobileGroupId = bottomButtonTargetMobileGroupId ?:
                    it.bottomButtonTargetMobileGroupId
            it.settingId = settingId ?: it.settingId
            it.permissionValueInt = permissionValueInt ?: it.permissionValueInt
            it.isStandAlone = isStandAlone ?: it.isStandAlone
            it.shouldShowWarning = shouldShowWarning ?: it.shouldShowWarning
            it.deviceId = deviceId ?: it.deviceId
            it.settingTitle = settingTitle ?: it.settingTitle
            it.warningMessage = warningMessage ?: it.warningMessage
            it.settingDescription = settingDescription ?: it.settingDescription
            // The name is assigned whenever its key appeared, even when the value is null.
            if (isSettingNameSet) {
                it.settingName = settingName
            }
            it.currentValue = currentValue ?: it.currentValue
            it.updatedDateUtc = updatedDateUtc ?: it.updatedDateUtc
            it.weight = weight ?: it.weight
            it.helpText = helpText ?: it.helpText
            it.isRequired = isRequired ?: it.isRequired
            it.uniqueSettingId = uniqueSettingId ?: it.uniqueSettingId
        }
    }

    /**
     * Writes all 17 keys in the same order as the options table and maps property names back to
     * JSON names, for example warningMessage to warningMessageText. A null setting is rejected up
     * front instead of being written as JSON null.
     */
    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: BottomButtonSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bottomButtonAction")
        intAdapter.toJson(writer, value_.bottomButtonActionInt)
        writer.name("targetMobileGroupId")
        stringAdapter.toJson(writer, value_.bottomButtonTargetMobileGroupId)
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
        // The nullable adapter lets a null settingName be written without an error.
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
     * The capacity of 41 is the exact length of the result: 21 characters of prefix, 19 of class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BottomButtonSetting").append(')')
    }
}
