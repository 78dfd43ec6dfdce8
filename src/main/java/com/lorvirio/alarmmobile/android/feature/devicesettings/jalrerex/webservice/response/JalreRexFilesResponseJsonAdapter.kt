/*
 * Maps the JSON for a photo-files request onto JalreRexFilesResponse and back. "status" becomes
 * success, "error" becomes message, and the "documentPhotoFiles" array becomes a list of
 * DocumentPhotoFile built by an adapter for that parameterized List type. fromJson gathers the
 * values into locals during one scan of the object, then copies them onto a newly constructed
 * response, which keeps its defaults for keys the payload left out. toJson writes the three keys
 * back in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoFile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexFilesResponse
 */
class JalreRexFilesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexFilesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "documentPhotoFiles")
    private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")
    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")
    /**
     * Types.newParameterizedType builds List<DocumentPhotoFile> at runtime, so Moshi picks an
     * adapter that converts each array element rather than a raw List.
     */
    private val documentPhotoFilesAdapter: JsonAdapter<List<DocumentPhotoFile>> = moshi.adapter(Types.newParameterizedType(List::class.java, DocumentPhotoFile::class.java), emptySet(), "documentPhotoFiles")

    override fun fromJson(reader: JsonReader): JalreRexFilesResponse {
        reader.beginObject()
        var status: Boolean? = null
        var error: String? = null
        var errorSet = false
        // This stays null when the key is absent, and the apply block below then keeps the
        // response's own default list.
        var documentPhotoFiles: List<DocumentPhotoFile>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is an error for status; only a missing key falls back to the
                // default.
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                // The flag separates "error": null, which clears message, from a missing key,
                // which keeps the default.
                1 -> { error = errorAdapter.fromJson(reader); errorSet = true }
                // An empty array is accepted and replaces the default with an empty list, but null
                // throws.
                2 -> documentPhotoFiles = documentPhotoFilesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("documentPhotoFiles", "documentPhotoFiles", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return JalreRexFilesResponse().apply {
            // Example: {"status":true,"documentPhotoFiles":[]} yields success=true, an empty file
            // list and message at its default.
            this.success = status ?: this.success
            if (errorSet) this.message = error
            this.documentPhotoFiles = documentPhotoFiles ?: this.documentPhotoFiles
        }
    }

    override fun toJson(writer: JsonWriter, value: JalreRexFilesResponse?) {
        // A null response throws; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.success)
        writer.name("error")
        errorAdapter.toJson(writer, value.message)
        writer.name("documentPhotoFiles")
        documentPhotoFilesAdapter.toJson(writer, value.documentPhotoFiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexFilesResponse)"
}
