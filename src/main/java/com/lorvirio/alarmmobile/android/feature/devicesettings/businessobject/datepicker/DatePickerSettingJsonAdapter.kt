/*
 * Converts DatePickerSetting to and from a JSON object through Moshi. fromJson collects each known
 * key into a local and uses mask0 to track whether the constructor parameter isExpired was
 * supplied. After endObject it builds the object through the primary constructor when isExpired
 * was present; otherwise it reflectively calls Kotlin's default-arguments constructor so the
 * declared default applies. In both paths the inherited BaseSetting fields are then copied over
 * only where their keys appeared. toJson writes the same 16 keys back in table order.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.datepicker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DatePickerSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DatePickerSetting>() {
    /**
     * The positions here are the indices selectName returns and the when branches match on:
     * isExpired is 0 and the inherited keys run from 1 to 15, so any insertion must renumber the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isExpired", "settingId",
            "settingReadWritePermission", "isStandAlone", "shouldShowWarning", "deviceId",
            "settingTitle", "warningMessageText", "settingDescription", "settingName",
            "currentValue", "updatedDateUTC", "weight", "helpText", "isRequired", "uniqueId")

    /**
     * Shared by all four Boolean fields: isExpired, isStandAlone, shouldShowWarning and
     * isRequired.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isExpired")

    /**
     * Shared by settingId, permissionValueInt, deviceId and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "settingId")

    /**
     * Serves every string field except settingName; the caller turns a null it returns into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "settingTitle")

    /**
     * Nullable so that settingName alone can carry a JSON null.
     */
    private val settingNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "settingName")

    @Volatile
    private var constructorRef: Constructor<DatePickerSetting>? = null

    /**
     * The reader must be positioned at an object. Unknown keys are skipped, and repeated keys
     * overwrite earlier values. A JSON null for any field other than settingName throws an error
     * that names both the property and the JSON key.
     */
    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): DatePickerSetting {
        reader.beginObject()
        // Starts as false rather than null, so the value passed to either constructor is never
        // null; when the key is missing, the mask tells the constructor to ignore this value.
        var isExpired: Boolean? = false
        // Holds one bit per defaultable constructor parameter, and a set bit means "use the
        // default". -1 sets every bit, and only bit 0, for isExpired, is ever cleared.
        var mask0 = -1
        var settingId: Int? = null
        var permissionValueInt: Int? = null
        var isStandAlone: Boolean? = null
        var shouldShowWarning: Boolean? = null
        var deviceId: Int? = null
        var settingTitle: String? = null
        var settingDescription: String? = null
        var settingName: String? = null
        // Tells an explicit null settingName apart from a missing key.
        var isSettingNameSet = false
        var warningMessage: String? = null
        var currentValue: String? = null
        var updatedDateUtc: String? = null
        var weight: Int? = null
        var helpText: String? = null
        var isRequired: Boolean? = null
        var uniqueSettingId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isExpired = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("isExpired", "isExpired", reader)
                    // Clearing bit 0 marks isExpired as supplied: -1 becomes -2, which is
                    // 0xfffffffe read as an Int.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> settingId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingId", "settingId", reader)
                2 -> permissionValueInt = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("permissionValueInt", "settingReadWritePermission", reader)
                3 -> isStandAlone = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isStandAlone", "isStandAlone", reader)
                4 -> shouldShowWarning = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shouldShowWarning", "shouldShowWarning", reader)
                5 -> deviceId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
                6 -> settingTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingTitle", "settingTitle", reader)
                7 -> warningMessage = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("warningMessage", "warningMessageText", reader)
                8 -> settingDescription = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("settingDescription", "settingDescription", reader)
                // An explicit null is kept and later assigned, replacing the default name.
                9 -> {
                    settingName = settingNameAdapter.fromJson(reader)
                    isSettingNameSet = true
                }
                10 -> currentValue = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("currentValue", "currentValue", reader)
                11 -> updatedDateUtc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("updatedDateUtc", "updatedDateUTC", reader)
                12 -> weight = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("weight", "weight", reader)
                13 -> helpText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("helpText", "helpText", reader)
                14 -> isRequired = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isRequired", "isRequired", reader)
                15 -> uniqueSettingId = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("uniqueSettingId", "uniqueId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value, including nested objects or arrays, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Checks that the object closes properly before any instance is built.
        reader.endObject()
        // Example: {"isExpired": true} leaves mask0 at -2 and takes this direct path.
        // {"settingId": 5} leaves it at -1 and falls to the reflective branch, where isExpired
        // gets its declared default of false.
        if (mask0 == 0xfffffffe.toInt()) {
            // The !! cannot fail, because isExpired started non-null and the reading branch throws
            // rather than store null.
            return DatePickerSetting(isExpired = isExpired!!).also {
                // non-value properties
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
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<DatePickerSetting>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match this signature exactly: a primitive boolean for
                // isExpired, the Int mask, and the marker parameter Kotlin adds to
                // default-argument constructors. A mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = DatePickerSetting::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passes the mask so the constructor substitutes its own default for isExpired, and
            // null for the marker argument. The inherited fields are then copied exactly as in the
            // direct path.
            return localConstructor.newInstance(isExpired, mask0, null).also {
                // non-value properties
                it.settingId = settingId ?: it.settingId
                it.permissionValueInt = permissionValueInt ?: it.permissionValueInt
                it.isStandAlone = isStandAlone ?: it.isStandAlone
                it.shouldShowWarning = shouldShowWarning ?: it.shouldShowWarning
                it.deviceId = deviceId ?: it.deviceId
                it.settingTitle = settingTitle ?: it.settingTitle
                it.warningMessage = warningMessage ?: it.warningMessage
                it.settingDescription = settingDescription ?: it.settingDescription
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
    }

    /**
     * Writes all 16 keys in table order, isExpired first, and maps property names back to JSON
     * names, for example uniqueSettingId to uniqueId. A null setting is rejected up front instead
     * of being written as JSON null.
     */
    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: DatePickerSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value_.isExpired)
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
     * The capacity of 39 matches the result exactly: 21 characters of prefix, 17 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DatePickerSetting").append(')')
    }
}
