package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED_PARAMETER")
internal class AlarmModeUpdateDeviceLocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmModeUpdateDeviceLocationResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(AlarmModeUpdateDeviceLocationResponse)"

    override fun fromJson(reader: JsonReader): AlarmModeUpdateDeviceLocationResponse {
        // The response has no fields of its own, so every name is skipped.
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return AlarmModeUpdateDeviceLocationResponse()
    }

    override fun toJson(writer: JsonWriter, value: AlarmModeUpdateDeviceLocationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
