/*
 * Converts Structure to and from a JSON object with one required string key, name. Reading keeps
 * name, skips other keys, and throws when name is null or absent. Writing emits name alone.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StructureTrait_GetStructureResponse_StructureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StructureTrait.GetStructureResponse.Structure>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): StructureTrait.GetStructureResponse.Structure {
        // Stays null until a name key is read; a repeated name key overwrites the earlier value.
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for name and -1 for any other key; an unknown key is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With {"id":1} the loop skips id, name stays null and missingProperty is thrown.
        return name?.let {
            StructureTrait.GetStructureResponse.Structure(
                name = it
            )
        } ?: throw Util.missingProperty("name", "name", reader)
    }

    override fun toJson(writer: JsonWriter, value: StructureTrait.GetStructureResponse.Structure?) {
        // A null Structure cannot be written; the error message advises wrapping the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(67)
            .append("GeneratedJsonAdapter(")
            .append("StructureTrait.GetStructureResponse.Structure")
            .append(')')
            .toString()
}
