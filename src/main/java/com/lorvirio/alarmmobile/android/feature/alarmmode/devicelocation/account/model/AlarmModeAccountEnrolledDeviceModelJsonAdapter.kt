package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [AlarmModeAccountEnrolledDeviceModel]'s `@JsonClass(generateAdapter = true)` asks
 * Moshi for: it reads its three keys (each taking the class's default when absent) and skips the others.
 */
class AlarmModeAccountEnrolledDeviceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmModeAccountEnrolledDeviceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("EnrolledDeviceId", "EnrolledDeviceName", "DeviceType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "enrolledDeviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "enrolledDeviceName")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmModeAccountEnrolledDeviceModel)"

    override fun fromJson(reader: JsonReader): AlarmModeAccountEnrolledDeviceModel {
        var value = AlarmModeAccountEnrolledDeviceModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = value.copy(enrolledDeviceId = intAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("enrolledDeviceId", "EnrolledDeviceId", reader))
                1 -> value = value.copy(enrolledDeviceName = stringAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("enrolledDeviceName", "EnrolledDeviceName", reader))
                2 -> value = value.copy(deviceType = intAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("deviceType", "DeviceType", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: AlarmModeAccountEnrolledDeviceModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EnrolledDeviceId")
        intAdapter.toJson(writer, value.enrolledDeviceId)
        writer.name("EnrolledDeviceName")
        stringAdapter.toJson(writer, value.enrolledDeviceName)
        writer.name("DeviceType")
        intAdapter.toJson(writer, value.deviceType)
        writer.endObject()
    }
}
