/*
 * Reads and writes an ErrorMessage as a JSON object holding one string key, "error". fromJson
 * ignores every other key and fails if "error" is null or absent. toJson writes only that key.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "error"
    )

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ErrorMessage" + ")")

    override fun fromJson(reader: JsonReader): ErrorMessage {
        reader.beginObject()
        var error: String? = null
        while (reader.hasNext()) {
            // The only match is index 0 for "error", so {"code":5,"error":"x"} skips "code" and
            // keeps "x".
            when (reader.selectName(options)) {
                0 -> {
                    error = stringAdapter.fromJson(reader)
                    if (error == null) {
                        // A JSON null value fails here, while a body such as {} gets through the
                        // loop and fails at construction below.
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorMessage(
            error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorMessage?) {
        // A null value is rejected here, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
