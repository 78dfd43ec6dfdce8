/*
 * Converts DeviceProgressInputsList to and from a JSON object whose single required key holds an
 * array. The array itself is handled by a delegate list adapter, which Moshi resolves in the
 * constructor. That adapter reads and writes each element through the adapter Moshi finds for
 * DeviceProgressInput. Unknown keys are skipped when reading.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceProgressInputsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceProgressInputsList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("DeviceProgressInputsList")

    /**
     * The parameterized type List<DeviceProgressInput> lets Moshi build an adapter for the list's
     * elements. A plain List class would lose that element type.
     */
    private val listAdapter: JsonAdapter<List<DeviceProgressInput>> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceProgressInput::class.java), emptySet(), "inputList")

    override fun fromJson(reader: JsonReader): DeviceProgressInputsList {
        // This stays null until the key is read. If the key repeats, the last value wins.
        var inputList: List<DeviceProgressInput>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inputList = listAdapter.fromJson(reader)
                    // A JSON null for the list throws here. An empty array passes and gives an
                    // empty list.
                    if (inputList == null) {
                        throw Util.unexpectedNull("inputList", "DeviceProgressInputsList", reader)
                    }
                }

                -1 -> {
                    // The unmatched name has to be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing key is reported only once the whole object has
        // been read.
        if (inputList == null) {
            throw Util.missingProperty("inputList", "DeviceProgressInputsList", reader)
        }
        return DeviceProgressInputsList(inputList)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceProgressInputsList?) {
        // A null value is rejected here, so a nullable list wrapper must be written through
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceProgressInputsList")
        listAdapter.toJson(writer, value_.inputList)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 + 24 + 1 = 46 characters.
        StringBuilder(46).apply {
            append("GeneratedJsonAdapter(")
            append("DeviceProgressInputsList")
            append(')')
            return toString()
        }
    }
}
