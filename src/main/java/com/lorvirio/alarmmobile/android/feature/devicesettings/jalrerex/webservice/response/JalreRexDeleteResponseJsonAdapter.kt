/*
 * Reads a delete response by consuming its JSON object and discarding every member, then returns a
 * new JalreRexDeleteResponse. Writing produces an empty object {}, so nothing from the payload
 * ever reaches the result.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] implementation to serialize and deserialize JalreRexDeleteResponse
 */
class JalreRexDeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JalreRexDeleteResponse>() {
    /**
     * With no names registered, selectName returns -1 for every key, so each one goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): JalreRexDeleteResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Example: {"status":true,"error":"x"} still yields a default-constructed response.
        return JalreRexDeleteResponse()
    }

    override fun toJson(writer: JsonWriter, value: JalreRexDeleteResponse?) {
        // A null value throws instead of writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JalreRexDeleteResponse)"
}
