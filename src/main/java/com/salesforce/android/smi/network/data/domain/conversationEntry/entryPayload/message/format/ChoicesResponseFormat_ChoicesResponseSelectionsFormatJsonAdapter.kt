/*
 * Converts the selections response format to and from a JSON object whose only field is
 * "selectedOptions", a list of selection option items. The list adapter comes from the given Moshi
 * instance once and is reused. Reading skips unknown keys and fails when the key is missing or
 * holds JSON null. Writing always emits the single key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChoicesResponseFormat.ChoicesResponseSelectionsFormat>() {
    /**
     * Index 0 of this list is the only known key; selectName gives -1 for everything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("selectedOptions")

    private val listOfSelectionsOptionItemAdapter: JsonAdapter<List<OptionItem.SelectionsOptionItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

    /**
     * The capacity 75 matches the output exactly: 21 characters of prefix, the 53-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(75) {
            append("GeneratedJsonAdapter(")
            append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ChoicesResponseSelectionsFormat {
        var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key replaces the earlier list, and an explicit null throws
                    // instead of producing an empty list.
                    selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("selectedOptions", "selectedOptions", reader)
                }
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key even when the unknown value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key reaches this check as null and raises Moshi's missing-property error from
        // inside the lambda.
        return ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
            requireNotNull(selectedOptions) { throw JsonUtil.missingProperty("selectedOptions", "selectedOptions", reader) }
        )
    }

    /**
     * JSON null is not written for a null value; wrapping the adapter with nullSafe is the way to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ChoicesResponseFormat.ChoicesResponseSelectionsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOptions")
        listOfSelectionsOptionItemAdapter.toJson(writer, value_.selectedOptions)
        writer.endObject()
    }
}
