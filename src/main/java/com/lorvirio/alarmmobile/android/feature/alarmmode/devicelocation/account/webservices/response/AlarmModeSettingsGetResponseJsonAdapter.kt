package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.account.model.AlarmModeAccountEnrolledDeviceModel
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeLocationSharingSettingsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [AlarmModeSettingsGetResponse]'s `@JsonClass(generateAdapter = true)` asks Moshi
 * for: it reads its five keys (each taking the class's default when absent) and skips the others.
 */
class AlarmModeSettingsGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmModeSettingsGetResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Settings", "Address", "SystemName",
            "EnrolledDevices", "HomeFenceHasLowGeoAccuracy")

    private val settingsAdapter: JsonAdapter<AlarmModeLocationSharingSettingsModel> =
            moshi.adapter(AlarmModeLocationSharingSettingsModel::class.java, emptySet(), "alarmModeAccountLocationSharingSettingsModel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    private val listOfEnrolledDeviceAdapter: JsonAdapter<List<AlarmModeAccountEnrolledDeviceModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AlarmModeAccountEnrolledDeviceModel::class.java),
            emptySet(), "enrolledDevices")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "homeFenceHasLowGeoAccuracy")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmModeSettingsGetResponse)"

    override fun fromJson(reader: JsonReader): AlarmModeSettingsGetResponse {
        var value = AlarmModeSettingsGetResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = value.copy(alarmModeAccountLocationSharingSettingsModel = settingsAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("alarmModeAccountLocationSharingSettingsModel", "Settings", reader))
                1 -> value = value.copy(address = stringAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("address", "Address", reader))
                2 -> value = value.copy(systemName = stringAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("systemName", "SystemName", reader))
                3 -> value = value.copy(enrolledDevices = listOfEnrolledDeviceAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("enrolledDevices", "EnrolledDevices", reader))
                4 -> value = value.copy(homeFenceHasLowGeoAccuracy = booleanAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("homeFenceHasLowGeoAccuracy", "HomeFenceHasLowGeoAccuracy", reader))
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

    override fun toJson(writer: JsonWriter, value: AlarmModeSettingsGetResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Settings")
        settingsAdapter.toJson(writer, value.alarmModeAccountLocationSharingSettingsModel)
        writer.name("Address")
        stringAdapter.toJson(writer, value.address)
        writer.name("SystemName")
        stringAdapter.toJson(writer, value.systemName)
        writer.name("EnrolledDevices")
        listOfEnrolledDeviceAdapter.toJson(writer, value.enrolledDevices)
        writer.name("HomeFenceHasLowGeoAccuracy")
        booleanAdapter.toJson(writer, value.homeFenceHasLowGeoAccuracy)
        writer.endObject()
    }
}
