/*
 * Moshi adapter that maps DropdownSettingItemRow to and from a JSON object with five keys.
 * fromJson reads each recognised key through a per-type adapter into a nullable local, skips
 * unknown keys and rejects explicit JSON nulls. It then overlays the locals on a default
 * DropdownSettingItemRow. The nested dialog object goes to the adapter Moshi resolves for
 * DropdownSettingDialogInfo, and toJson writes all five keys in the options order.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class DropdownSettingItemRowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DropdownSettingItemRow>() {

    /**
     * Order sets the selectName index: key is 0, shouldShowDialogWhenSelected 1, dropdownItemText
     * 2, descriptionToShowWhenRowSelected 3 and dropdownItemDialogInfo 4. Reordering this list
     * means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "shouldShowDialogWhenSelected", "dropdownItemText", "descriptionToShowWhenRowSelected",
        "dropdownItemDialogInfo"
    )

    /**
     * Shared by the three string keys; "key" is only the field name passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "key"
    )

    /**
     * Requests the primitive boolean type. javaPrimitiveType is never null for Boolean, so the !!
     * cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "shouldShowDialogWhenSelected"
    )

    /**
     * Nested dialog info objects are read and written by whatever adapter Moshi returns for
     * DropdownSettingDialogInfo.
     */
    private val dialogInfoAdapter: JsonAdapter<DropdownSettingDialogInfo> =
        moshi.adapter<DropdownSettingDialogInfo>(
            DropdownSettingDialogInfo::class.java,
            emptySet(),
            "dropdownSettingDialogInfo"
        )

    /**
     * Capacity 44 is exactly the output length: 21 prefix characters, 22 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("DropdownSettingItemRow")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DropdownSettingItemRow {
        // Each local stays null until its key is read, which is how the final step tells absent
        // keys from present ones.
        var localKey: String? = null
        var localShouldShowDialogWhenSelected: Boolean? = null
        var localDropdownItemText: String? = null
        var localDescriptionToShowWhenRowSelected: String? = null
        var localDropdownSettingDialogInfo: DropdownSettingDialogInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested or not, so
                    // extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localKey =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                }
                1 -> {
                    localShouldShowDialogWhenSelected =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "shouldShowDialogWhenSelected",
                            "shouldShowDialogWhenSelected",
                            reader
                        )
                }
                2 -> {
                    localDropdownItemText =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "dropdownItemText",
                            "dropdownItemText",
                            reader
                        )
                }
                3 -> {
                    localDescriptionToShowWhenRowSelected =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "descriptionToShowWhenRowSelected",
                            "descriptionToShowWhenRowSelected",
                            reader
                        )
                }
                4 -> {
                    // The error names the property dropdownSettingDialogInfo and the JSON key
                    // dropdownItemDialogInfo, which differ here.
                    localDropdownSettingDialogInfo =
                        dialogInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "dropdownSettingDialogInfo",
                            "dropdownItemDialogInfo",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // Absent keys keep the new row's defaults. For example,
        // {"key":"k1","dropdownItemText":"Low"} gives a row with those two values,
        // shouldShowDialogWhenSelected false, an empty description and a default dialog info.
        return DropdownSettingItemRow().apply {
            key = localKey ?: key
            shouldShowDialogWhenSelected =
                localShouldShowDialogWhenSelected ?: shouldShowDialogWhenSelected
            dropdownItemText = localDropdownItemText ?: dropdownItemText
            descriptionToShowWhenRowSelected =
                localDescriptionToShowWhenRowSelected ?: descriptionToShowWhenRowSelected
            dropdownSettingDialogInfo = localDropdownSettingDialogInfo ?: dropdownSettingDialogInfo
        }
    }

    /**
     * Passing a null row throws NullPointerException, so callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DropdownSettingItemRow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("shouldShowDialogWhenSelected")
        booleanAdapter.toJson(writer, value_.shouldShowDialogWhenSelected)

        writer.name("dropdownItemText")
        stringAdapter.toJson(writer, value_.dropdownItemText)

        writer.name("descriptionToShowWhenRowSelected")
        stringAdapter.toJson(writer, value_.descriptionToShowWhenRowSelected)

        writer.name("dropdownItemDialogInfo")
        dialogInfoAdapter.toJson(writer, value_.dropdownSettingDialogInfo)

        writer.endObject()
    }
}
