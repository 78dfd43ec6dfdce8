/*
 * Maps an acknowledge-read payload to and from a JSON object through Moshi. Its structure matches
 * the delivery acknowledgement adapter. fromJson collects id,
 * acknowledgedConversationEntryIdentifier, acknowledgementTimestamp and an optional entryType into
 * nullable locals and rejects explicit nulls as it reads them. It reports missing required keys
 * only after endObject. The payload is then constructed, and its entryType is overridden only when
 * the input supplied one. toJson emits the same four keys in declaration order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class EntryPayload_AcknowledgeReadPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.AcknowledgeReadPayload>() {
    /**
     * selectName yields 0 for id through 3 for entryType. The when branches in fromJson rely on
     * exactly these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "acknowledgedConversationEntryIdentifier",
            "acknowledgementTimestamp",
            "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Requested for the primitive long type and used only for acknowledgementTimestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "acknowledgementTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // 57 equals 21 prefix characters plus the 35-character class name plus the closing
        // parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeReadPayload").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeReadPayload {
        reader.beginObject()
        var id: String? = null
        var acknowledgedConversationEntryIdentifier: String? = null
        var acknowledgementTimestamp: Long? = null
        var entryType: ConversationEntryType? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are discarded together with their values. Each known key is
            // decoded and assigned, and later duplicates replace earlier ones.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    acknowledgedConversationEntryIdentifier = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("acknowledgedConversationEntryIdentifier",
                                    "acknowledgedConversationEntryIdentifier", reader)
                }
                2 -> {
                    // The timestamp must be a non-null JSON number. A null value fails immediately
                    // rather than at the missing-property check.
                    acknowledgementTimestamp = longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("acknowledgementTimestamp",
                                    "acknowledgementTimestamp", reader)
                }
                3 -> {
                    // No missing-property check exists for entryType, so its absence is allowed.
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("entryType", "entryType", reader)
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object has been consumed. A missing id is reported
        // before the other two required fields.
        if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader)
        } else if (acknowledgedConversationEntryIdentifier == null) {
            throw JsonUtil.missingProperty("acknowledgedConversationEntryIdentifier", "acknowledgedConversationEntryIdentifier", reader)
        } else if (acknowledgementTimestamp == null) {
            throw JsonUtil.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        } else {
            return EntryPayload.AcknowledgeReadPayload(id, acknowledgedConversationEntryIdentifier, acknowledgementTimestamp).apply {
                // When no entryType was read, the existing value from the constructor is assigned
                // back unchanged.
                this.entryType = entryType ?: this.entryType
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeReadPayload?) {
        if (value_ == null) {
            // A null payload raises NullPointerException instead of producing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Key order in the output is fixed: id, acknowledgedConversationEntryIdentifier,
            // acknowledgementTimestamp, entryType.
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
