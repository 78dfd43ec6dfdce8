/*
 * Converts a StaticContentFormat.AttachmentsFormat to and from a JSON object with an optional
 * "text" string and a required "attachments" list. The constructor gets a nullable String adapter
 * and a List<FileAsset> adapter from Moshi. fromJson accepts a missing or null text but rejects a
 * missing or null attachments list, and toJson writes both keys in order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StaticContentFormat_AttachmentsFormatJsonAdapter : JsonAdapter<StaticContentFormat.AttachmentsFormat> {
    constructor(
        moshi: Moshi,
    ) {
        // Index 0 is "text" and index 1 is "attachments", matching the when branches below.
        options = JsonReader.Options.of(*arrayOf("text", "attachments"))
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
        listOfFileAssetAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, FileAsset::class.java), emptySet(), "attachments")
    }

    override fun toString(): String {
        val result = StringBuilder(59)
        result.append("GeneratedJsonAdapter(").append("StaticContentFormat.AttachmentsFormat").append(')')
        return result.toString()
    }

    private val options: JsonReader.Options

    /**
     * The String? type lets this adapter return null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>>

    override fun fromJson(reader: JsonReader): StaticContentFormat.AttachmentsFormat {
        var text: String? = null
        var attachments: List<FileAsset>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, so "text":null and an absent key both end with text
                    // being null.
                    text = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // Unlike text, a JSON null for attachments throws at once.
                    attachments = listOfFileAssetAdapter.fromJson(reader) ?: throw unexpectedNull("attachments", "attachments", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text":"hi"} throws missingProperty for attachments, while
        // {"attachments":[]} gives a null text and an empty list.
        return StaticContentFormat.AttachmentsFormat(
            text = text,
            attachments = attachments ?: throw missingProperty("attachments", "attachments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StaticContentFormat.AttachmentsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // A null text is handed to the adapter as is; whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        listOfFileAssetAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
