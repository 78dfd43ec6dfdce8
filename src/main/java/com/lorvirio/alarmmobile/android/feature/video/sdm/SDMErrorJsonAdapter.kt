/*
 * Converts SDMError to and from a JSON object with one required key, error. Its nested object is
 * read and written by the adapter Moshi supplies for SDMErrorResults. Other keys are skipped, and
 * a null or missing error makes fromJson throw instead of returning.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SDMErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDMError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorResultsAdapter: JsonAdapter<SDMError.SDMErrorResults> =
        moshi.adapter(SDMError.SDMErrorResults::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): SDMError {
        var error: SDMError.SDMErrorResults? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null, as in {"error":null}, fails here; a missing key falls
                    // through to the check after endObject.
                    error = errorResultsAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The nested adapter has already built the three-field object; this step wraps it in
        // SDMError.
        return error?.let {
            SDMError(
                error = it
            )
        } ?: throw Util.missingProperty("error", "error", reader)
    }

    override fun toJson(writer: JsonWriter, value: SDMError?) {
        // Writing a null SDMError throws; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorResultsAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("SDMError")
            .append(')')
            .toString()
}
