/*
 * Converts an upload response between JSON and JalreRexFilesUploadResponse using only the "status"
 * and "error" keys, which map to success and message. Any other key is skipped. Parsing collects
 * the values first and sets them on a new response after the closing brace, so a missing key
 * leaves that property at its default. Serialization writes both keys in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexFilesUploadResponse
 */
class JalreRexFilesUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexFilesUploadResponse>() {
    /**
     * Index 0 is "status" and index 1 is "error", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")
    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): JalreRexFilesUploadResponse {
        reader.beginObject()
        var status: Boolean? = null
        var error: String? = null
        var errorSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The exception built by unexpectedNull is thrown, so a payload with "status":
                // null fails to parse instead of keeping the default.
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                // errorSet records that the key was present, so an explicit null still overwrites
                // message.
                1 -> { error = errorAdapter.fromJson(reader); errorSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return JalreRexFilesUploadResponse().apply {
            // Example: {"error":"denied"} gives message="denied" and leaves success at its
            // default, because status was never read.
            this.success = status ?: this.success
            if (errorSet) this.message = error
        }
    }

    override fun toJson(writer: JsonWriter, value: JalreRexFilesUploadResponse?) {
        // A null response throws rather than being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.success)
        writer.name("error")
        errorAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexFilesUploadResponse)"
}
