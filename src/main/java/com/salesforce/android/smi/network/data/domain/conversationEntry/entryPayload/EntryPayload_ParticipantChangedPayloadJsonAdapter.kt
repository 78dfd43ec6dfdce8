/*
 * Serializes and parses a participant-changed payload, which carries an id and a list of
 * ParticipantChangedEntry items. fromJson reads three known keys, delegates the list to a
 * parameterized List adapter and the entry type to its own adapter, and skips any other key. It
 * requires id and entries, and applies entryType after construction only when present. toJson
 * writes id, entries and entryType in that order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class EntryPayload_ParticipantChangedPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ParticipantChangedPayload>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName correspond to id, entries and entryType in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "entries",
            "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Types.newParameterizedType builds List<ParticipantChangedEntry> so Moshi supplies an adapter
     * that decodes each element with the ParticipantChangedEntry adapter.
     */
    private val listOfParticipantChangedEntryAdapter: JsonAdapter<List<ParticipantChangedEntry>> =
            moshi.adapter<List<ParticipantChangedEntry>>(Types.newParameterizedType(List::class.java,
                    ParticipantChangedEntry::class.java), emptySet(), "entries")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter<ConversationEntryType>(ConversationEntryType::class.java, emptySet(),
                    "entryType")

    override fun toString(): String {
        // 60 characters: a 21-character prefix, a 38-character class name and one closing
        // parenthesis.
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ParticipantChangedPayload").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.ParticipantChangedPayload {
        reader.beginObject()
        var id: String? = null
        var entries: List<ParticipantChangedEntry>? = null
        var entryType: ConversationEntryType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An empty array is accepted and yields an empty list. Only a JSON null is
                    // rejected.
                    entries =  listOfParticipantChangedEntryAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("entries", "entries", reader)
                }
                2 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("entryType", "entryType", reader)
                }
            }
        }
        reader.endObject()

        // id is checked before entries. When both are absent, the reported missing property is id.
        if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader)
        } else if (entries == null) {
            throw JsonUtil.missingProperty("entries", "entries", reader)
        } else {
            return EntryPayload.ParticipantChangedPayload(id, entries).apply {
                // Leaves the constructor's entryType in place unless the input provided a non-null
                // one.
                this.entryType = entryType ?: this.entryType
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ParticipantChangedPayload?) {
        if (value_ == null) {
            // Passing null is an error here. Wrapping with nullSafe() is needed to write JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("entries")
            // The whole list is written through the list adapter, one element at a time with the
            // element adapter.
            listOfParticipantChangedEntryAdapter.toJson(writer, value_.entries)
            writer.name("entryType")
            conversationEntryTypeAdapter.toJson(writer, value_.entryType)
            writer.endObject()
        }
    }
}
