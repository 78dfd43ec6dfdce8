/*
 * Converts an acknowledge-delivery payload between a JSON object and an
 * EntryPayload.AcknowledgeDeliveryPayload using Moshi. fromJson reads the keys in any order into
 * local nullable variables, dispatching on the index returned by selectName against options and
 * delegating each value to a per-type adapter from the Moshi instance. After the object closes, it
 * checks the required values, builds the payload, and only then applies entryType. toJson writes
 * all four keys back in a fixed order with the same adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "acknowledgedConversationEntryIdentifier",
            "acknowledgementTimestamp",
            "entryType")

    /**
     * Reads and writes both id and acknowledgedConversationEntryIdentifier.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // The initial capacity of 61 is the exact output length: 21 characters for the prefix, 39
        // for the class name and 1 for the closing parenthesis.
        return buildString(61) {
            append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeDeliveryPayload").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload {
        reader.beginObject()
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the name and its value for any key not in options, so extra
                    // fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null is rejected here. A repeated key
                    // overwrites the earlier value, so the last one wins.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    acknowledgedConversationEntryIdentifier = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("acknowledgedConversationEntryIdentifier",
                                    "acknowledgedConversationEntryIdentifier", reader)
                }
                2 -> {
                    acknowledgementTimestamp = longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("acknowledgementTimestamp",
                                    "acknowledgementTimestamp", reader)
                }
                3 -> {
                    // entryType is optional. If it is absent, the local stays null and the
                    // required checks below ignore it.
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("entryType", "entryType", reader)
                }
            }
        }
        reader.endObject()

        // Required fields are checked in order id, acknowledgedConversationEntryIdentifier,
        // acknowledgementTimestamp. With several missing, the error names the first in that order.
        if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader)
        } else if (acknowledgedConversationEntryIdentifier == null) {
            throw JsonUtil.missingProperty("acknowledgedConversationEntryIdentifier", "acknowledgedConversationEntryIdentifier", reader)
        } else if (acknowledgementTimestamp == null) {
            throw JsonUtil.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        } else {
            return EntryPayload.AcknowledgeDeliveryPayload(id, acknowledgedConversationEntryIdentifier, acknowledgementTimestamp).apply {
                // Keeps the value the constructor set when the JSON had no entryType, and replaces
                // it only when one was read.
                this.entryType = entryType ?: this.entryType
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeDeliveryPayload?) {
        if (value_ == null) {
            // This adapter does not write JSON null itself. Callers that may pass null need the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes every field, including entryType, so the output carries all four keys that
            // fromJson accepts.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("acknowledgedConversationEntryIdentifier")
            stringAdapter.toJson(writer, value_.acknowledgedConversationEntryIdentifier)
            writer.name("acknowledgementTimestamp")
            longAdapter.toJson(writer, value_.acknowledgementTimestamp)
            writer.name("entryType")
            conversationEntryTypeAdapter.toJson(writer, value_.entryType)
            writer.endObject()
        }
    }
}
