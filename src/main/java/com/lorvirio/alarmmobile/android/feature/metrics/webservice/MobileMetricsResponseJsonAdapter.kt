/*
 * Converts MobileMetricsResponse to and from JSON objects with no recognised names. Reading skips
 * every member and returns a new default instance, and writing emits an empty object.
 */
package com.lorvirio.alarmmobile.android.feature.metrics.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MobileMetricsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MobileMetricsResponse>() {
    /**
     * With no names listed, selectName returns -1 for every key, so the skip branch handles them
     * all.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): MobileMetricsResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileMetricsResponse()
    }

    public override fun toJson(writer: JsonWriter, value_: MobileMetricsResponse?) {
        if (value_ == null) {
            // Null values are rejected here; a nullSafe() wrapper handles null before this adapter
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The number is only the StringBuilder's initial capacity.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("MobileMetricsResponse").append(')')
        }
}
