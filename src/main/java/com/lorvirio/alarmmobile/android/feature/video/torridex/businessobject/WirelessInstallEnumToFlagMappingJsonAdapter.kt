/*
 * Reads and writes WirelessInstallEnumToFlagMapping as a JSON object with the keys "Enum" and
 * "Flag". It passes the values to Int and String adapters taken from the Moshi instance. fromJson
 * fills two nullable locals while it scans the keys and skips unknown ones; it throws if either
 * key is null or missing. toJson always writes both keys, in the same order as options.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi JSON adapter for [WirelessInstallEnumToFlagMapping].
 */
class WirelessInstallEnumToFlagMappingJsonAdapter(moshi: Moshi) : JsonAdapter<WirelessInstallEnumToFlagMapping>() {
    /**
     * JSON names selected while reading.
     */
    private val options = JsonReader.Options.of(
        "Enum",
        "Flag"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "flag")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "enum")

    /**
     * @see JsonAdapter
     */
    override fun toString(): String = buildString(capacity = 54) {
        // The capacity of 54 is the exact length of the result: 21 characters for the prefix, 32
        // for the class name and 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(")
        append("WirelessInstallEnumToFlagMapping")
        append(')')
    }

    /**
     * @see JsonAdapter
     */
    override fun fromJson(reader: JsonReader): WirelessInstallEnumToFlagMapping {
        // The local enum_ is the name passed to the error helpers, while the data class property
        // it fills is enum.
        var enum_: Int? = null
        var flag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order of options, with "Enum" first and "Flag"
                // second.
                0 -> enum_ =
                    intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("enum_", "Enum", reader)
                1 -> flag =
                    stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("flag", "Flag", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is consumed along with its value and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input of {"Enum": 3} reads the enum, then throws missingProperty for flag.
        return WirelessInstallEnumToFlagMapping(
            enum = enum_ ?: throw JsonUtil.missingProperty("enum_", "Enum", reader),
            flag = flag ?: throw JsonUtil.missingProperty("flag", "Flag", reader)
        )
    }

    /**
     * @see JsonAdapter
     */
    override fun toJson(writer: JsonWriter, value_: WirelessInstallEnumToFlagMapping?) {
        // A null value throws before the writer receives any token.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Enum")
        intAdapter.toJson(writer, value_.enum)
        writer.name("Flag")
        stringAdapter.toJson(writer, value_.flag)
        writer.endObject()
    }
}
