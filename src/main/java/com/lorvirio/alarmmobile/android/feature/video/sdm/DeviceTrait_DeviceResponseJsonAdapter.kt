/*
 * Converts a DeviceResponse, an object with one required traits entry, to and from JSON, and
 * passes the nested value to the Traits adapter obtained from Moshi. Reading ignores unknown keys
 * and fails when traits is absent or null; writing emits only the traits key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.DeviceTrait.DeviceResponse.Traits
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceTrait_DeviceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeviceTrait.DeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("traits")

    private val traitsAdapter: JsonAdapter<Traits> = moshi.adapter<Traits>(Traits::class.java,
            emptySet(), "traits")

    public override fun fromJson(reader: JsonReader): DeviceTrait.DeviceResponse {
        reader.beginObject()
        var traits: Traits? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                0 -> {
                    // A duplicate traits key replaces the earlier value. An explicit JSON null
                    // throws at once instead of waiting for the missing check after the loop.
                    traits = this.traitsAdapter.fromJson(reader)
                    if (traits == null) {
                        throw Util.unexpectedNull("traits", "traits", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceTrait.DeviceResponse(
            traits = traits ?: throw Util.missingProperty("traits", "traits", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: DeviceTrait.DeviceResponse?) {
        // Null input throws instead of writing JSON null; an adapter wrapped with nullSafe()
        // handles nulls before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("traits")
        this.traitsAdapter.toJson(writer, value.traits)

        writer.endObject()
    }

    public override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(")
                append("DeviceTrait.DeviceResponse")
                append(')')
            }
}
