/*
 * Reads and writes a progress-indicator payload made of an id and a ProgressIndicator object.
 * fromJson knows only those two keys, so every other key, entryType included, is skipped. Both
 * values are required and must be non-null. toJson writes exactly those two keys, so no entryType
 * appears in the output.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class EntryPayload_ProgressIndicatorPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
    /**
     * Only two names, so selectName returns 0, 1 or -1. An entryType key in the input falls into
     * the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "progressIndicator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
            moshi.adapter<ProgressIndicator>(ProgressIndicator::class.java, emptySet(),
                    "progressIndicator")

    override fun toString(): String {
        // 59 characters: 21 for the prefix, 37 for the class name and 1 for the parenthesis.
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
        reader.beginObject()
        var id: String? = null
        var progressIndicator: ProgressIndicator? = null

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
                    // Decoding of the nested object is delegated to the ProgressIndicator adapter
                    // obtained from Moshi.
                    progressIndicator = progressIndicatorAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("progressIndicator", "progressIndicator", reader)
                }
            }
        }
        reader.endObject()

        // Both fields are checked after endObject, with id first, so a document missing both
        // reports id.
        if (id == null) {
            throw JsonUtil.missingProperty("id", "id", reader)
        } else if (progressIndicator == null) {
            throw JsonUtil.missingProperty("progressIndicator", "progressIndicator", reader)
        } else {
            // Unlike the other payload adapters, no entryType is assigned after construction, so
            // the payload keeps whatever its constructor sets.
            return EntryPayload.ProgressIndicatorPayload(id, progressIndicator)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Output holds only id and progressIndicator, the same two keys fromJson reads.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("progressIndicator")
            progressIndicatorAdapter.toJson(writer, value_.progressIndicator)
            writer.endObject()
        }
    }
}
