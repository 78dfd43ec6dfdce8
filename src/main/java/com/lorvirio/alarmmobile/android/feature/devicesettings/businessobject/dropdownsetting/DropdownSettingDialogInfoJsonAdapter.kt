/*
 * Moshi adapter that reads and writes DropdownSettingDialogInfo as a JSON object with three string
 * keys. fromJson collects each recognised key into a nullable local and skips unknown keys. It
 * then copies the locals onto a freshly built instance, so absent keys keep that instance's
 * defaults. toJson writes all three keys in the fixed order title, description, buttonText.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class DropdownSettingDialogInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DropdownSettingDialogInfo>() {

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "buttonText")

    /**
     * One String adapter serves all three keys; "title" is only the field name passed with this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Capacity 47 is exactly the output length: 21 characters for the prefix, 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("DropdownSettingDialogInfo")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DropdownSettingDialogInfo {
        var localTitle: String? = null
        var localDescription: String? = null
        var localButtonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the three keys throws the exception built by
            // unexpectedNull. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localTitle =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }
                1 -> {
                    localDescription =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "description",
                            "description",
                            reader
                        )
                }
                2 -> {
                    localButtonText =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "buttonText",
                            "buttonText",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A null local means the key was absent, so the elvis keeps the new instance's default.
        // For example, {"title":"A"} yields title "A" with the default description and buttonText.
        return DropdownSettingDialogInfo().apply {
            title = localTitle ?: title
            description = localDescription ?: description
            buttonText = localButtonText ?: buttonText
        }
    }

    override fun toJson(writer: JsonWriter, value_: DropdownSettingDialogInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)

        writer.endObject()
    }
}
