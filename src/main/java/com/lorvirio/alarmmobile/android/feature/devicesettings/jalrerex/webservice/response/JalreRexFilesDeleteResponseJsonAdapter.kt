/*
 * Turns a files-delete response into a default JalreRexFilesDeleteResponse by skipping every key
 * and value in the object. Any instance is serialized as {}, so the payload's content never
 * affects the returned object.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexFilesDeleteResponse
 */
class JalreRexFilesDeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexFilesDeleteResponse>() {
    /**
     * An empty option set makes every key unmatched (-1), which is why the only branch below
     * skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): JalreRexFilesDeleteResponse {
        // beginObject still fails if the payload is not a JSON object, even though its members are
        // ignored.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return JalreRexFilesDeleteResponse()
    }

    override fun toJson(writer: JsonWriter, value: JalreRexFilesDeleteResponse?) {
        // A null value throws rather than writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexFilesDeleteResponse)"
}
