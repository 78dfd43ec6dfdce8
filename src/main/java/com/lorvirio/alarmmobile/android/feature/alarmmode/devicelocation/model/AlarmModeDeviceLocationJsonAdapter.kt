/*
 * Reads and writes AlarmModeDeviceLocation as JSON with Moshi's streaming reader and writer. The
 * String, Int, nullable Double and nullable Int adapters come from the Moshi instance once, at
 * construction, and are reused on every call. fromJson collects each matched field into a local,
 * skips unknown keys, and builds the object at the end, throwing when a required field is null or
 * missing. toJson writes all seven properties in the same order as the option names.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class AlarmModeDeviceLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmModeDeviceLocation>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so a reordering
     * must also be made in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceUid", "LastUpdateDateUtc", "Name", "DeviceType", "Distance", "Group", "Status")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "deviceUid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf<Annotation>(), "deviceTypeEnum")
    /**
     * The boxed Double type lets this adapter read and write null, which the optional distance
     * needs.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, setOf<Annotation>(), "distance")
    /**
     * The status code uses a boxed Int for the same reason, while intAdapter serves the two
     * required codes.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf<Annotation>(), "statusEnum")

    override fun toString(): String {
        // The capacity only presizes the builder, and the text built is
        // "GeneratedJsonAdapter(AlarmModeDeviceLocation)".
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("AlarmModeDeviceLocation")
            append(')')
        }
    }

    /**
     * Every local starts as null, so a key that never appears stays null and is caught or allowed
     * when the object is built below.
     */
    override fun fromJson(reader: JsonReader): AlarmModeDeviceLocation {
        var deviceUid: String? = null
        var locationUpdatedTS: String? = null
        var name: String? = null
        var deviceTypeEnum: Int? = null
        var distance: Double? = null
        var groupEnum: Int? = null
        var statusEnum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required field, an explicit JSON null throws unexpectedNull at once, and a
                // repeated key overwrites the earlier value.
                0 -> deviceUid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceUid", "DeviceUid", reader)
                1 -> locationUpdatedTS = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("locationUpdatedTS", "LastUpdateDateUtc", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "Name", reader)
                3 -> deviceTypeEnum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceTypeEnum", "DeviceType", reader)
                // An explicit null and an absent key give the same null distance.
                4 -> distance = doubleAdapter.fromJson(reader)
                5 -> groupEnum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("groupEnum", "Group", reader)
                6 -> statusEnum = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options, and both the name and its
                    // value must be skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object without "Group" is read to the end and then throws
        // missingProperty for groupEnum here.
        return AlarmModeDeviceLocation(
            deviceUid = deviceUid ?: throw JsonUtil.missingProperty("deviceUid", "DeviceUid", reader),
            locationUpdatedTS = locationUpdatedTS ?: throw JsonUtil.missingProperty("locationUpdatedTS", "LastUpdateDateUtc", reader),
            name = name ?: throw JsonUtil.missingProperty("name", "Name", reader),
            deviceTypeEnum = deviceTypeEnum ?: throw JsonUtil.missingProperty("deviceTypeEnum", "DeviceType", reader),
            distance = distance,
            groupEnum = groupEnum ?: throw JsonUtil.missingProperty("groupEnum", "Group", reader),
            statusEnum = statusEnum
        )
    }

    override fun toJson(writer: JsonWriter, value: AlarmModeDeviceLocation?) {
        // A null value is rejected here, and callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceUid")
        stringAdapter.toJson(writer, value.deviceUid)
        writer.name("LastUpdateDateUtc")
        stringAdapter.toJson(writer, value.locationUpdatedTS)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("DeviceType")
        intAdapter.toJson(writer, value.deviceTypeEnum)
        // When distance or status is null, the writer's serializeNulls setting decides whether
        // that key is written at all.
        writer.name("Distance")
        doubleAdapter.toJson(writer, value.distance)
        writer.name("Group")
        intAdapter.toJson(writer, value.groupEnum)
        writer.name("Status")
        nullableIntAdapter.toJson(writer, value.statusEnum)
        writer.endObject()
    }
}
