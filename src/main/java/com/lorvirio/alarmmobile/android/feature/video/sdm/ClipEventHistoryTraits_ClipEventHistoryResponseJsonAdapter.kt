/*
 * Converts a ClipEventHistoryResponse, an object with one required results entry, to and from
 * JSON, and hands the nested value to the Results adapter obtained from Moshi. Reading skips
 * unknown keys and fails if results is absent or null; writing emits only the results key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits.ClipEventHistoryResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClipEventHistoryTraits_ClipEventHistoryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ClipEventHistoryTraits.ClipEventHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The Results adapter is resolved once, when this adapter is constructed, and is reused for
     * every read and write.
     */
    private val resultsAdapter: JsonAdapter<Results> = moshi.adapter<Results>(Results::class.java,
            emptySet(), "results")

    public override fun fromJson(reader: JsonReader): ClipEventHistoryTraits.ClipEventHistoryResponse {
        reader.beginObject()
        var results: Results? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> {
                    results = this.resultsAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject, so an object that holds only unknown keys
        // gets this far and then throws missingProperty.
        return ClipEventHistoryTraits.ClipEventHistoryResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: ClipEventHistoryTraits.ClipEventHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("results")
        this.resultsAdapter.toJson(writer, value.results)

        writer.endObject()
    }

    public override fun toString(): String =
            buildString(69) {
                append("GeneratedJsonAdapter(")
                append("ClipEventHistoryTraits.ClipEventHistoryResponse")
                append(')')
            }
}
