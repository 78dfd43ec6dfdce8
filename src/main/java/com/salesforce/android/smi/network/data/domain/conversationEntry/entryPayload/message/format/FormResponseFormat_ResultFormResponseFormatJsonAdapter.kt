/*
 * Converts a ResultFormResponseFormat to and from a JSON object with one required key, "result",
 * whose value is read and written by a FormResult adapter obtained from Moshi in the constructor.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FormResponseFormat_ResultFormResponseFormatJsonAdapter : JsonAdapter<FormResponseFormat.ResultFormResponseFormat> {
    constructor(
        moshi: Moshi,
    ) {
        // With a single option, selectName returns 0 for "result" and -1 for every other key.
        options = JsonReader.Options.of(*arrayOf("result"))
        formResultAdapter = moshi.adapter(FormResult::class.java, emptySet(), "result")
    }

    override fun toString(): String {
        val result = StringBuilder(65)
        result.append("GeneratedJsonAdapter(").append("FormResponseFormat.ResultFormResponseFormat").append(')')
        return result.toString()
    }

    private val options: JsonReader.Options

    private val formResultAdapter: JsonAdapter<FormResult>

    override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
        var result: FormResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "result" throws here and names both the field and the
                    // reader's path.
                    result = formResultAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} parses without error up to this point, then throws missingProperty
        // because result was never set.
        return FormResponseFormat.ResultFormResponseFormat(result = result ?: throw missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?) {
        // Null cannot be written directly; a nullSafe wrapper has to handle it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        formResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
