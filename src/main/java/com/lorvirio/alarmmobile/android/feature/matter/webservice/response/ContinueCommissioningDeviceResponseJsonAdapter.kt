/*
 * Moshi adapter for ContinueCommissioningDeviceResponse that keeps no JSON fields. Reading walks
 * one JSON object, discards every key and value, and returns a new response, while writing a
 * non-null value emits an empty object.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContinueCommissioningDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContinueCommissioningDeviceResponse>() {
    /**
     * With no names in the options, selectName can never match, so every key yields -1 and goes to
     * the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): ContinueCommissioningDeviceResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key and then its whole value, however deeply nested, are discarded so
                    // the reader stays aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing read is kept, so fields declared on BaseTeldeZoResponse stay at their defaults.
        return ContinueCommissioningDeviceResponse()
    }

    public override fun toJson(writer: JsonWriter, value_: ContinueCommissioningDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The 57 is only the builder's starting capacity.
     */
    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ContinueCommissioningDeviceResponse").append(')')
    }
}
