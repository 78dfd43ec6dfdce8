/*
 * Converts the JSON object returned for an add request into a JalreRexAddResponse and back,
 * mapping the keys "status", "error" and "document" onto success, message and document. Reading
 * walks the object once and stores each recognized value in a local. Only after the closing brace
 * does it build a new response, whose defaults survive for keys that were absent. Writing emits
 * the same three keys in a fixed order through the same per-field adapters.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexAddResponse
 */
class JalreRexAddResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexAddResponse>() {
    /**
     * Key order fixes the indexes fromJson switches on: 0 is "status", 1 is "error" and 2 is
     * "document". Reordering the names without the branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "document")
    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    private val documentAdapter: JsonAdapter<JalreRexResponse> = moshi.adapter(JalreRexResponse::class.java, emptySet(), "document")

    override fun fromJson(reader: JsonReader): JalreRexAddResponse {
        reader.beginObject()
        var status: Boolean? = null
        var error: String? = null
        var errorSet = false
        var document: JalreRexResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "status" throws via unexpectedNull rather than leaving success
                // unchanged. A missing key is a different case and keeps the default.
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                // errorSet tells an explicit "error": null apart from a missing key: the first
                // clears message to null, the second leaves message at its default.
                1 -> { error = errorAdapter.fromJson(reader); errorSet = true }
                // Like status, document rejects an explicit null but tolerates a missing key.
                2 -> document = documentAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("document", "document", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return JalreRexAddResponse().apply {
            // Example: {"status":false} gives success=false and leaves message and document
            // untouched, while {} leaves all three at the defaults.
            this.success = status ?: this.success
            if (errorSet) this.message = error
            this.document = document ?: this.document
        }
    }

    override fun toJson(writer: JsonWriter, value: JalreRexAddResponse?) {
        // Null values are refused here, so callers that need nulls must use nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.success)
        writer.name("error")
        errorAdapter.toJson(writer, value.message)
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexAddResponse)"
}
