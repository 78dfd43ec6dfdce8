/*
 * Converts EntryPayload.TypingIndicatorPayload to and from a JSON object with the keys id,
 * startedTimestamp and entryType, using adapters taken from the given Moshi instance. fromJson
 * reads keys in any order, skips unknown ones and rejects JSON null for all three. It then
 * constructs the payload from the required id and startedTimestamp. entryType, when read, is
 * assigned to the built object and otherwise stays at the value set by the constructor. toJson
 * writes the same three keys back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class EntryPayload_TypingIndicatorPayloadJsonAdapter(moshi: Moshi)
    : JsonAdapter<EntryPayload.TypingIndicatorPayload>() {
    /**
     * The JSON key is startedTimestamp here, unlike the typing-started adapter, which uses
     * timestamp. The list order sets the indexes the when branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startedTimestamp", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet<Annotation>(), "startedTimestamp")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet<Annotation>(), "entryType")

    override fun toString(): String {
        // The capacity 57 equals 21 + 35 + 1, the exact length of the returned string.
        return StringBuilder(57).append("GeneratedJsonAdapter(")
                .append("EntryPayload.TypingIndicatorPayload")
                .append(')')
                .toString()
    }

    /**
     * A repeated key keeps its last value. JSON null for any known key throws unexpectedNull while
     * reading. A missing id or startedTimestamp throws missingProperty once the object has been
     * closed.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.TypingIndicatorPayload {
        reader.beginObject()
        var id : String? = null
        var startedTimestamp : Long? = null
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
                    startedTimestamp = longAdapter.fromJson(reader)
                    startedTimestamp ?: throw JsonUtil.unexpectedNull("startedTimestamp",
                            "startedTimestamp", reader)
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
                    // Skips the unrecognised key and its entire value so the next loop pass starts
                    // at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so input missing both required keys reports id
        // first.
        return EntryPayload.TypingIndicatorPayload(
                id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
                startedTimestamp = startedTimestamp ?: throw JsonUtil.missingProperty(
                        "startedTimestamp", "startedTimestamp", reader)
        ).apply {
            // Keeps the constructor's entryType when the key was absent, because the elvis falls
            // back to the property's current value.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.TypingIndicatorPayload?) {
        // A null value raises NullPointerException here rather than being written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("startedTimestamp")
        longAdapter.toJson(writer, value_.startedTimestamp)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
