/*
 * Converts CameraInstalledFromWeb to and from JSON objects with the keys deviceName, deviceModel
 * and macAddress, using one String adapter for all three. fromJson reads the keys in any order and
 * keeps each value in a nullable local. It then checks that all three were present before it
 * builds the object. toJson writes the keys in a fixed order and rejects a null value.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Generated Moshi JsonAdapter for [CameraInstalledFromWeb].
 */
class CameraInstalledFromWebJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraInstalledFromWeb>() {
    /**
     * The positions 0, 1 and 2 in this list are the indexes that selectName returns, and the when
     * branches below rely on them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceName", "deviceModel", "macAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "deviceName",
    )

    override fun fromJson(reader: JsonReader): CameraInstalledFromWeb? {
        var deviceName: String? = null
        var deviceModel: String? = null
        var macAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a key that appears
            // twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key fails at once instead of counting as
                    // absent.
                    deviceName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "deviceName",
                        "deviceName",
                        reader,
                    )
                }
                1 -> {
                    deviceModel = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "deviceModel",
                        "deviceModel",
                        reader,
                    )
                }
                2 -> {
                    macAddress = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "macAddress",
                        "macAddress",
                        reader,
                    )
                }
            }
        }

        reader.endObject()

        // Absent keys are detected only after the whole object is read. The first missing key in
        // declaration order is the one reported.
        if (deviceName == null) {
            throw JsonUtil.missingProperty("deviceName", "deviceName", reader)
        }
        if (deviceModel == null) {
            throw JsonUtil.missingProperty("deviceModel", "deviceModel", reader)
        }
        if (macAddress == null) {
            throw JsonUtil.missingProperty("macAddress", "macAddress", reader)
        }

        return CameraInstalledFromWeb(
            deviceName = deviceName,
            deviceModel = deviceModel,
            macAddress = macAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value: CameraInstalledFromWeb?) {
        // A null value fails before anything is written, so the writer is left untouched.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("macAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("CameraInstalledFromWeb")
        append(')')
    }
}
