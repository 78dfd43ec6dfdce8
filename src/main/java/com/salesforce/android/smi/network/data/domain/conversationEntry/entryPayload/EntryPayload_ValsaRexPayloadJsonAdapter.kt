/*
 * Converts EntryPayload.ValsaRexPayload to and from a JSON object with the keys id, valsaRex and
 * entryType. Each value is delegated to an adapter that the given Moshi instance resolves when
 * this adapter is constructed. The valsaRex value is read and written entirely by whatever adapter
 * Moshi supplies for ValsaRex. toJson writes the same three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi adapter for EntryPayload.ValsaRexPayload. `id` and `valsaRex` are required.
 * `entryType`, when present, replaces the value set at construction.
 */
class EntryPayload_ValsaRexPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.ValsaRexPayload>() {
    /**
     * selectName maps id to 0, valsaRex to 1 and entryType to 2, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "valsaRex", "entryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "id"
    )

    /**
     * Resolved once at construction, so the nested valsaRex object is parsed and written by the
     * ValsaRex adapter Moshi supplies.
     */
    private val valsaRexAdapter: JsonAdapter<ValsaRex> = moshi.adapter(
        ValsaRex::class.java,
        emptySet<Annotation>(), "valsaRex"
    )

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> = moshi.adapter(
        ConversationEntryType::class.java,
        emptySet<Annotation>(), "entryType"
    )

    override fun toString(): String {
        return StringBuilder(56).append("GeneratedJsonAdapter(")
            .append("EntryPayload.ValsaRexPayload")
            .append(')')
            .toString()
    }

    /**
     * A key present with JSON null throws unexpectedNull while reading. A missing `id` or
     * `valsaRex` throws missingProperty only after the object is closed. Repeated keys keep
     * the last value.
     */
    override fun fromJson(reader: JsonReader): EntryPayload.ValsaRexPayload {
        reader.beginObject()
        var id: String? = null
        var valsaRex: ValsaRex? = null
        var entryType: ConversationEntryType? = null

        // Keys may arrive in any order; each recognised key is stored in its local until the
        // object ends.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw JsonUtil.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    valsaRex = valsaRexAdapter.fromJson(reader)
                    valsaRex ?: throw JsonUtil.unexpectedNull(
                        "valsaRex",
                        "valsaRex",
                        reader
                    )
                }

                2 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                    entryType ?: throw JsonUtil.unexpectedNull(
                        "entryType",
                        "entryType",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unrecognised key and its complete value, nested content
                    // included, before reading the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so all of its input has been consumed before
        // any required value is checked.
        reader.endObject()
        // The elvis checks run in argument order, so input lacking both required keys reports id.
        return EntryPayload.ValsaRexPayload(
            id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
            valsaRex = valsaRex ?: throw JsonUtil.missingProperty(
                "valsaRex", "valsaRex", reader
            )
        ).apply {
            // Without an entryType key, the elvis assigns the property its own current value, so
            // the constructor's value stays.
            this.entryType = entryType ?: this.entryType
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ValsaRexPayload?) {
        // Rejects a null value with NullPointerException rather than writing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The keys are written in the same order as the options list, with entryType last.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("valsaRex")
        valsaRexAdapter.toJson(writer, value_.valsaRex)

        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
