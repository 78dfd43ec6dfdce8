/*
 * Converts EntryPayload.TypingStartedIndicatorPayload to and from a JSON object with the keys id,
 * timestamp and entryType, using adapters taken from the given Moshi instance. fromJson accepts
 * the keys in any order, skips unknown keys and treats JSON null for any known key as an error.
 * The payload is built from the required id and timestamp. entryType is optional and is assigned
 * to the object after construction. toJson writes all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class EntryPayload_TypingStartedIndicatorPayloadJsonAdapter(moshi: Moshi)
    : JsonAdapter<EntryPayload.TypingStartedIndicatorPayload>() {
    /**
     * The timestamp key here differs from startedTimestamp in the typing-indicator adapter.
     * Indexes 0 to 2 follow this order and drive the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet<Annotation>(), "timestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet<Annotation>(), "entryType")

    override fun toString(): String {
        // The capacity 64 equals 21 + 42 + 1, the exact length of the result.
        return StringBuilder(64).append("GeneratedJsonAdapter(")
                .append("EntryPayload.TypingStartedIndicatorPayload")
                .append(')')
                .toString()
    }

    /**
     * A repeated key keeps its last value. JSON null for a known key throws unexpectedNull
     * immediately. A missing id or timestamp throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.TypingStartedIndicatorPayload {
        reader.beginObject()
        var id : String? = null
        var timestamp: Long? = null
        var entryType : ConversationEntryType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw JsonUtil.unexpectedNull("id",
                            "id",
                            reader)
                }

                1 -> {
                    timestamp = longAdapter.fromJson(reader)
                    timestamp ?: throw JsonUtil.unexpectedNull("timestamp",
                            "timestamp", reader)
                }

                2 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                    entryType ?: throw JsonUtil.unexpectedNull("entryType",
                            "entryType",
                            reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key and its whole value so the loop can move on to the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so input lacking both required keys fails on id.
        return EntryPayload.TypingStartedIndicatorPayload(
                id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
                timestamp = timestamp ?: throw JsonUtil.missingProperty(
                        "timestamp", "timestamp", reader)
        ).apply {
            // When entryType was absent, the elvis writes back the property's existing value,
            // leaving the constructor's choice in place.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: EntryPayload.TypingStartedIndicatorPayload?) {
        // A null value is rejected with NullPointerException instead of being written as JSON
        // null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
