/*
 * Moshi adapter for DropdownSetting that covers its own two fields plus the fifteen it inherits,
 * seventeen JSON keys in all. fromJson reads each recognised key into a nullable local through a
 * type-specific adapter and skips unknown keys. It throws on an explicit JSON null for every key
 * except settingName. After the object closes, the locals are laid over a new DropdownSetting, so
 * absent keys keep its defaults, and toJson writes all seventeen keys in the options order.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class DropdownSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DropdownSetting>() {

    /**
     * The position in this list is the selectName index handled in fromJson, from 0 for
     * dropdownSettingItemRows to 16 for uniqueId. Some JSON keys map to differently named
     * properties: settingReadWritePermission to permissionValueInt, warningMessageText to
     * warningMessage, updatedDateUTC to updatedDateUtc and uniqueId to uniqueSettingId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dropdownSettingItemRows", "multipleSelection", "settingId", "settingReadWritePermission",
        "isStandAlone", "shouldShowWarning", "deviceId", "settingTitle", "warningMessageText",
        "settingDescription", "settingName", "currentValue", "updatedDateUTC", "weight", "helpText",
        "isRequired", "uniqueId"
    )

    /**
     * Types.newParameterizedType builds the runtime type List<DropdownSettingItemRow>. Moshi
     * therefore returns a list adapter that parses each element with the adapter for
     * DropdownSettingItemRow.
     */
    private val listOfDropdownSettingItemRowAdapter: JsonAdapter<List<DropdownSettingItemRow>> =
        moshi.adapter<List<DropdownSettingItemRow>>(
            Types.newParameterizedType(List::class.java, DropdownSettingItemRow::class.java),
            emptySet(),
            "dropdownSettingItems"
        )

    /**
     * Shared by all four boolean keys: multipleSelection, isStandAlone, shouldShowWarning and
     * isRequired. The name argument only labels the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isMultiSelect"
    )

    /**
     * Shared by the four int keys: settingId, settingReadWritePermission, deviceId and weight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "settingId"
    )

    /**
     * Used for the seven string keys that must not be null: settingTitle, warningMessageText,
     * settingDescription, currentValue, updatedDateUTC, helpText and uniqueId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "settingTitle"
    )

    /**
     * Same String lookup as stringAdapter. It is kept separate because its settingName results are
     * used without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "settingName"
    )

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for DropdownSetting and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("DropdownSetting")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DropdownSetting {
        var localDropdownSettingItems: List<DropdownSettingItemRow>? = null
        var localIsMultiSelect: Boolean? = null
        var localSettingId: Int? = null
        var localPermissionValueInt: Int? = null
        var localIsStandAlone: Boolean? = null
        var localShouldShowWarning: Boolean? = null
        var localDeviceId: Int? = null
        var localSettingTitle: String? = null
        var localWarningMessage: String? = null
        var localSettingDescription: String? = null
        // settingName needs this flag because null is a legal value for it, so a null local cannot
        // show whether the key was present.
        var localSettingNameSet = false
        var localSettingName: String? = null
        var localCurrentValue: String? = null
        var localUpdatedDateUTC: String? = null
        var localWeight: Int? = null
        var localHelpText: String? = null
        var localIsRequired: Boolean? = null
        var localUniqueId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null list becomes an error here, while an empty array is accepted and
                    // yields an empty list.
                    localDropdownSettingItems = listOfDropdownSettingItemRowAdapter.fromJson(reader)
                    if (localDropdownSettingItems == null)
                        throw unexpectedNull(
                            "dropdownSettingItems",
                            "dropdownSettingItemRows",
                            reader
                        )
                }

                1 -> {
                    localIsMultiSelect =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isMultiSelect",
                            "multipleSelection",
                            reader
                        )
                }

                2 -> {
                    localSettingId =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("settingId", "settingId", reader)
                }

                3 -> {
                    // The read/write permission arrives as a plain int and is stored unchanged in
                    // permissionValueInt.
                    localPermissionValueInt =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "permissionValueInt",
                            "settingReadWritePermission",
                            reader
                        )
                }

                4 -> {
                    localIsStandAlone =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isStandAlone",
                            "isStandAlone",
                            reader
                        )
                }

                5 -> {
                    localShouldShowWarning =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "shouldShowWarning",
                            "shouldShowWarning",
                            reader
                        )
                }

                6 -> {
                    localDeviceId =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deviceId", "deviceId", reader)
                }

                7 -> {
                    localSettingTitle =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "settingTitle",
                            "settingTitle",
                            reader
                        )
                }

                8 -> {
                    localWarningMessage =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "warningMessage",
                            "warningMessageText",
                            reader
                        )
                }

                9 -> {
                    localSettingDescription =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "settingDescription",
                            "settingDescription",
                            reader
                        )
                }

                10 -> {
                    // Unlike every other key, an explicit null is accepted and recorded, so
                    // {"settingName":null} later sets settingName to null.
                    localSettingName = nullableStringAdapter.fromJson(reader)
                    localSettingNameSet = true
                }
                11 -> {
                    localCurrentValue =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("currentValue", "currentValue", reader)
                }

                12 -> {
                    localUpdatedDateUTC =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "updatedDateUtc",
                            "updatedDateUTC",
                            reader
                        )
                }

                13 -> {
                    localWeight =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("weight", "weight", reader)
                }

                14 -> {
                    localHelpText =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("helpText", "helpText", reader)
                }

                15 -> {
                    localIsRequired =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isRequired",
                            "isRequired",
                            reader
                        )
                }

                16 -> {
                    // The error reports the property uniqueSettingId against the JSON key
                    // uniqueId.
                    localUniqueId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "uniqueSettingId",
                            "uniqueId",
                            reader
                        )
                }
            }
        }
        reader.endObject()

        // Each elvis keeps the new object's default when its key was absent. For example,
        // {"settingId":7,"weight":2} changes only those two values, leaving dropdownSettingItems
        // empty and isMultiSelect false.
        return DropdownSetting().apply {
            dropdownSettingItems = localDropdownSettingItems ?: dropdownSettingItems
            isMultiSelect = localIsMultiSelect ?: isMultiSelect
            settingId = localSettingId ?: settingId
            permissionValueInt = localPermissionValueInt ?: permissionValueInt
            isStandAlone = localIsStandAlone ?: isStandAlone
            shouldShowWarning = localShouldShowWarning ?: shouldShowWarning
            deviceId = localDeviceId ?: deviceId
            settingTitle = localSettingTitle ?: settingTitle
            warningMessage = localWarningMessage ?: warningMessage
            settingDescription = localSettingDescription ?: settingDescription
            // Assigned only when the key appeared, so a missing settingName keeps the new
            // instance's default while a present null overwrites it.
            if (localSettingNameSet) settingName = localSettingName
            currentValue = localCurrentValue ?: currentValue
            updatedDateUtc = localUpdatedDateUTC ?: updatedDateUtc
            weight = localWeight ?: weight
            helpText = localHelpText ?: helpText
            isRequired = localIsRequired ?: isRequired
            uniqueSettingId = localUniqueId ?: uniqueSettingId
        }
    }

    /**
     * A null setting throws. Otherwise the output always has all seventeen keys, even when a value
     * equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: DropdownSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Rows are written through the list adapter, so each element goes through the
        // DropdownSettingItemRow adapter.
        writer.name("dropdownSettingItemRows")
        listOfDropdownSettingItemRowAdapter.toJson(writer, value_.dropdownSettingItems)

        writer.name("multipleSelection")
        booleanAdapter.toJson(writer, value_.isMultiSelect)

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
        // settingName is the only value written through the adapter kept for nullable use,
        // matching the read side, which accepts null for it.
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
        // uniqueSettingId is written under the key uniqueId, the reverse of the mapping in
        // fromJson.
        stringAdapter.toJson(writer, value_.uniqueSettingId)

        writer.endObject()
    }
}
