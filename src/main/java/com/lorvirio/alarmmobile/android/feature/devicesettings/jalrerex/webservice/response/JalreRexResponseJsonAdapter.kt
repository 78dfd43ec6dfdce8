/*
 * Reads and writes `JalreRexResponse` as a JSON object through Moshi. `fromJson` gathers the three
 * known keys into locals and skips all others, then copies them onto a new default instance, so
 * absent keys keep the class defaults. `toJson` always writes all three keys. Per-field adapters,
 * built once from the supplied `Moshi`, parse and write each value.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class JalreRexResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<JalreRexResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "description", "expirationStatus")

    private val documentIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "documentId")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "description")

    private val expirationStatusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "expirationStatus")

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexResponse)"

    override fun fromJson(reader: JsonReader): JalreRexResponse {
        // Tracks whether `description` appeared at all, since null is also a valid parsed value
        // for it.
        var isDescriptionInitialized = false
        reader.beginObject()
        var documentId: String? = null
        var description: String? = null
        var expirationStatus: Int? = null
        while (reader.hasNext()) {
            // `selectName` returns the position of the key in `options` (0 documentId, 1
            // description, 2 expirationStatus) or -1 for any other key, so reordering `options`
            // means renumbering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the `JsonDataException` built by `unexpectedNull`
                    // rather than storing null.
                    documentId = documentIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("documentId", "documentId", reader)
                }
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    isDescriptionInitialized = true
                }
                2 -> expirationStatus = expirationStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("expirationStatus", "expirationStatus", reader)
            }
        }
        reader.endObject()

        // Example: `{"documentId":"a1","extra":5}` gives documentId a1, description null and
        // expirationStatus 0.
        return JalreRexResponse().also { initialObject ->
            initialObject.documentId = documentId ?: initialObject.documentId
            // Overwrites only when the key was present; an explicit null and an absent key both
            // end as null with the current default.
            if (isDescriptionInitialized) {
                initialObject.description = description
            }
            initialObject.expirationStatus = expirationStatus ?: initialObject.expirationStatus
        }
    }

    override fun toJson(writer: JsonWriter, value: JalreRexResponse?) {
        // A null object is refused; callers that need null output wrap this adapter with
        // `nullSafe()`.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        documentIdAdapter.toJson(writer, value.documentId)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("expirationStatus")
        expirationStatusAdapter.toJson(writer, value.expirationStatus)
        writer.endObject()
    }
}
