/*
 * Converts EntryPayload.RoutingWorkResultPayload to and from a JSON object with the keys id,
 * workType and entryType, each handled by an adapter obtained from the given Moshi instance.
 * fromJson collects the keys into locals, skipping unknown ones and rejecting JSON null for any of
 * the three. id and workType are required constructor arguments. entryType is assigned after
 * construction and, when absent, keeps the value the constructor gave it. No constructor parameter
 * has a default, so no bitmask or reflection is needed, and toJson writes the three keys in a
 * fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class EntryPayload_RoutingWorkResultPayloadJsonAdapter(moshi: Moshi)
    : JsonAdapter<EntryPayload.RoutingWorkResultPayload>() {
    /**
     * The index returned by selectName is the position here (id 0, workType 1, entryType 2) and
     * must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "workType", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType> =
            moshi.adapter(RoutingWorkType::class.java, emptySet<Annotation>(), "workType")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet<Annotation>(), "entryType")

    override fun toString(): String {
        // The capacity 59 is the exact result length: 21 + 37 + 1 characters.
        return StringBuilder(59).append("GeneratedJsonAdapter(")
                .append("EntryPayload.RoutingWorkResultPayload")
                .append(')')
                .toString()
    }

    /**
     * A key repeated in the input keeps its last value. JSON null for any known key throws
     * unexpectedNull immediately. A missing id or workType throws missingProperty after the object
     * is closed, while a missing entryType is accepted.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.RoutingWorkResultPayload {
        reader.beginObject()
        var id : String? = null
        var workType : RoutingWorkType? = null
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
                    workType = routingWorkTypeAdapter.fromJson(reader)
                    workType ?: throw JsonUtil.unexpectedNull("workType",
                            "workType",
                            reader)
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
                    // Drops both the unknown key and its full value, however deeply nested, so
                    // parsing continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked while the constructor arguments are evaluated, and id is
        // checked before workType, so input missing both reports id.
        return EntryPayload.RoutingWorkResultPayload(
                id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
                workType = workType ?: throw JsonUtil.missingProperty("workType", "workType", reader)
        ).apply {
            // Runs on the new object; for example, input with only id and workType leaves
            // entryType at its constructor value.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingWorkResultPayload?) {
        // Null values are refused with NullPointerException rather than written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("workType")
        routingWorkTypeAdapter.toJson(writer, value_.workType)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
