/*
 * Reads and writes TalteRixModeInfo through Moshi as a JSON object with integer fields DeviceId
 * and State. fromJson matches each key by its index in options, skips unknown keys and requires
 * both fields to be present and non-null. toJson always writes DeviceId first, then State.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalteRixModeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalteRixModeInfo>() {

    /**
     * Index order here must match the when branches: 0 is DeviceId, 1 is State.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("DeviceId", "State")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): TalteRixModeInfo {
        reader.beginObject()

        var deviceId: Int? = null
        var rawState: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null such as {"DeviceId":null} throws here rather than being stored.
                0 -> deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "DeviceId", reader)

                1 -> rawState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawState", "State", reader)

                -1 -> {
                    // A key not in options, e.g. "Name", is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key throws; if a key repeats, the last value read wins.
        return TalteRixModeInfo(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader),
            rawState = rawState ?: throw Util.missingProperty("rawState", "State", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TalteRixModeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("DeviceId")
        intAdapter.toJson(writer, value.deviceId)

        writer.name("State")
        intAdapter.toJson(writer, value.rawState)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TalteRixModeInfo)"
    }
}
