/*
 * Converts a quick-replies choices format to and from a JSON object with an "optionItems" list and
 * a "text" string, using Moshi. Both field adapters are fetched once from the given Moshi instance
 * when the adapter is built and are reused for every read and write. Reading accepts the two keys
 * in any order and skips unknown keys. A missing key or an explicit JSON null for either field
 * fails the read. Writing always emits both keys, options first.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class ChoicesFormat_QuickRepliesFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChoicesFormat.QuickRepliesFormat>() {
    /**
     * selectName returns the position in this list, so 0 means "optionItems", 1 means "text" and
     * -1 means any other key; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("optionItems", "text")

    private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionItem.TypedOptionItem::class.java), emptySet(), "optionItems")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The capacity 54 is the exact length of the result, "GeneratedJsonAdapter(" (21) plus the
     * 32-character type name plus the closing parenthesis.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(")
            append("ChoicesFormat.QuickRepliesFormat")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ChoicesFormat.QuickRepliesFormat {
        var optionItems: List<OptionItem.TypedOptionItem>? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    optionItems = listOfTypedOptionItemAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("optionItems", "optionItems", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lambda throws Moshi's missing-property exception itself, so requireNotNull's own
        // IllegalArgumentException is never what escapes.
        return ChoicesFormat.QuickRepliesFormat(
            requireNotNull(optionItems) { throw JsonUtil.missingProperty("optionItems", "optionItems", reader) },
            requireNotNull(text) { throw JsonUtil.missingProperty("text", "text", reader) }
        )
    }

    /**
     * A null value is rejected instead of written as JSON null; callers that need null must use a
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ChoicesFormat.QuickRepliesFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionItems")
        listOfTypedOptionItemAdapter.toJson(writer, value_.optionItems)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
