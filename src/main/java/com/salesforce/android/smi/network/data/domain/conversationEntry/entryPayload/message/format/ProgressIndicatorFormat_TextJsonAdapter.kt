/*
 * Converts a ProgressIndicatorFormat.Text to and from a JSON object holding one required, non-null
 * "text" string; formatType is neither read nor written.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProgressIndicatorFormat_TextJsonAdapter : JsonAdapter<ProgressIndicatorFormat.Text> {
    constructor(
        moshi: Moshi,
    ) {
        // Any "formatType" key in the input is not among these options, so it is skipped.
        options = JsonReader.Options.of(*arrayOf("text"))
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
    }

    override fun toString(): String {
        val result = StringBuilder(50)
        result.append("GeneratedJsonAdapter(").append("ProgressIndicatorFormat.Text").append(')')
        return result.toString()
    }

    private val options: JsonReader.Options

    private val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for text throws here instead of leaving text unset.
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "text" never appeared, this throws missingProperty after the whole object has been
        // consumed.
        return ProgressIndicatorFormat.Text(text = text ?: throw missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
        // Null must be handled by a nullSafe wrapper before it reaches this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
