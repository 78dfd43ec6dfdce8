/*
 * Converts an InputsFormResponseFormat to and from a JSON object with Moshi. The constructor gets
 * a TitleItem adapter and a List<InputValue> adapter from the given Moshi instance and builds the
 * key options once, so parsing reuses them. fromJson walks the object's keys and hands each known
 * value to its adapter, skips every other key, and builds the result only after the object is
 * closed. Both fields are required and may not be null, and toJson writes them back in a fixed
 * order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FormResponseFormat_InputsFormResponseFormatJsonAdapter : JsonAdapter<FormResponseFormat.InputsFormResponseFormat> {
    constructor(
        moshi: Moshi,
    ) {
        // The order of these names sets the indexes that selectName returns, so "formTitle" is 0
        // and "inputValues" is 1; reordering them means changing the when branches too.
        options = JsonReader.Options.of(*arrayOf("formTitle", "inputValues"))
        titleItemAdapter = moshi.adapter(TitleItem::class.java, emptySet(), "formTitle")
        // Types.newParameterizedType gives Moshi the full List<InputValue> type, so the list
        // adapter it returns also reads and writes each element; the last argument names the field
        // in error messages.
        listOfInputValueAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java), emptySet(), "inputValues")
    }

    override fun toString(): String {
        val result = StringBuilder(65)
        result.append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat").append(')')
        return result.toString()
    }

    private val options: JsonReader.Options

    private val titleItemAdapter: JsonAdapter<TitleItem>

    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>>

    override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
        // Null here means the key has not been seen yet; if a key repeats, the later value
        // replaces the earlier one.
        var formTitle: TitleItem? = null
        var inputValues: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option, or -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, while an absent key is only
                    // caught after the loop.
                    formTitle = titleItemAdapter.fromJson(reader) ?: throw unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                    inputValues = listOfInputValueAdapter.fromJson(reader) ?: throw unexpectedNull("inputValues", "inputValues", reader)
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"formTitle":{...}} with no "inputValues" key gets through the loop but
        // throws missingProperty for inputValues here.
        return FormResponseFormat.InputsFormResponseFormat(
            formTitle = formTitle ?: throw missingProperty("formTitle", "formTitle", reader),
            inputValues = inputValues ?: throw missingProperty("inputValues", "inputValues", reader)
        )
    }

    /**
     * Only non-null values are accepted; callers that may pass null need the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }
}
