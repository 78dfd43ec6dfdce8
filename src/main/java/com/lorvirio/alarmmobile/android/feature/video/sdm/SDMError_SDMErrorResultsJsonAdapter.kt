/*
 * Converts SDMErrorResults to and from a JSON object with three required string keys: code,
 * message and status. One string adapter serves all three. Reading maps each key by its position
 * in options and skips unknown keys. It throws on a null value or on any key left unset. The code
 * stays a string here, and SDMError.code converts it to an Int.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SDMError_SDMErrorResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SDMError.SDMErrorResults>() {

    /**
     * Positions in this list must match the branch numbers below: code is 0, message 1, status 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status")

    /**
     * Shared by all three fields; the "code" name passed to Moshi does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): SDMError.SDMErrorResults {
        var code: String? = null
        var message: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Unset keys are checked in the order code, message, status, so {"status":"X"} is reported
        // as missing code first.
        return SDMError.SDMErrorResults(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SDMError.SDMErrorResults?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in the fixed order code, message, status.
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("SDMError.SDMErrorResults")
            .append(')')
            .toString()
}
