/*
 * Reads and writes CancelCommissioningDeviceResponse as a JSON object with no recognised keys:
 * reading consumes and discards every member of the object, and writing always emits an empty
 * object.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelCommissioningDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelCommissioningDeviceResponse>() {

    /**
     * With no names registered, selectName returns -1 for every key, so each member takes the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(CancelCommissioningDeviceResponse)"

    override fun fromJson(reader: JsonReader): CancelCommissioningDeviceResponse {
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
        // The result never depends on the input; any object, including {}, yields a new empty
        // instance.
        return CancelCommissioningDeviceResponse()
    }

    override fun toJson(writer: JsonWriter, value_: CancelCommissioningDeviceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
