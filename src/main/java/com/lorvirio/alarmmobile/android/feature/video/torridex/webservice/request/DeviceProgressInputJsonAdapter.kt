/*
 * Converts DeviceProgressInput to and from a JSON object with the keys DeviceName, Identifier,
 * ModelName and ShouldStartInstallation. fromJson walks the object's keys once, stores each
 * recognized value in a nullable local and builds the data class only after the object is closed
 * and all four values are present. toJson always writes all four keys. Both directions share the
 * same string and boolean delegate adapters, which are created once in the constructor.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceProgressInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceProgressInput>() {

    /**
     * The order of these names fixes the indexes that selectName returns: DeviceName is 0,
     * Identifier 1, ModelName 2 and ShouldStartInstallation 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DeviceName", "Identifier", "ModelName",
            "ShouldStartInstallation")

    /**
     * One String adapter serves all three string properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "startInstall")

    override fun fromJson(reader: JsonReader): DeviceProgressInput {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared. If a key repeats, the later value overwrites the earlier one.
        var deviceName: String? = null
        var identifier: String? = null
        var modelName: String? = null
        var startInstall: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull. This is separate from
                    // an absent key, which fails after the loop with missingProperty.
                    if (deviceName == null) {
                        throw Util.unexpectedNull("deviceName", "DeviceName", reader)
                    }
                }

                1 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "Identifier", reader)
                    }
                }

                2 -> {
                    modelName = stringAdapter.fromJson(reader)
                    if (modelName == null) {
                        throw Util.unexpectedNull("modelName", "ModelName", reader)
                    }
                }

                3 -> {
                    startInstall = booleanAdapter.fromJson(reader)
                    if (startInstall == null) {
                        throw Util.unexpectedNull("startInstall", "ShouldStartInstallation", reader)
                    }
                }
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped first and then
                    // its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run only after endObject, so unknown keys that come after a known
        // one are still consumed. Each of the four properties is required.
        if (deviceName == null) {
            throw Util.missingProperty("deviceName", "DeviceName", reader)
        }
        if (identifier == null) {
            throw Util.missingProperty("identifier", "Identifier", reader)
        }
        if (modelName == null) {
            throw Util.missingProperty("modelName", "ModelName", reader)
        }
        if (startInstall == null) {
            throw Util.missingProperty("startInstall", "ShouldStartInstallation", reader)
        }
        return DeviceProgressInput(deviceName, identifier, modelName, startInstall)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceProgressInput?) {
        // A null value is rejected here, so nullable values must be written through the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they had in the JSON that
        // was read.
        writer.beginObject()
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("Identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("ModelName")
        stringAdapter.toJson(writer, value_.modelName)
        writer.name("ShouldStartInstallation")
        booleanAdapter.toJson(writer, value_.startInstall)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 characters for the prefix, 19 for the class
        // name and 1 for the closing parenthesis make 41.
        StringBuilder(41).apply {
            append("GeneratedJsonAdapter(")
            append("DeviceProgressInput")
            append(')')
            return toString()
        }
    }
}
