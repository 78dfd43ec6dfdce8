package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model.AlarmModeDeviceLocationSharingSettingsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetAlarmModeDeviceLocationSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAlarmModeDeviceLocationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Settings")

    private val settingsAdapter: JsonAdapter<AlarmModeDeviceLocationSharingSettingsModel> =
        moshi.adapter(AlarmModeDeviceLocationSharingSettingsModel::class.java, emptySet(), "settings")

    override fun toString(): String = "GeneratedJsonAdapter(GetAlarmModeDeviceLocationSettingsResponse)"

    override fun fromJson(reader: JsonReader): GetAlarmModeDeviceLocationSettingsResponse {
        var settings: AlarmModeDeviceLocationSharingSettingsModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "Settings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "Settings" keeps the declared default.
        return if (settings == null) GetAlarmModeDeviceLocationSettingsResponse() else GetAlarmModeDeviceLocationSettingsResponse(settings)
    }

    override fun toJson(writer: JsonWriter, value: GetAlarmModeDeviceLocationSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Settings")
        settingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}
