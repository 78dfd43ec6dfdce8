/*
 * Converts GetStructureResponse to and from a JSON object with one required key, structures, which
 * holds an array of Structure objects. The list adapter is built from a parameterized List type,
 * so each element goes through the adapter Moshi supplies for Structure. This class checks the
 * list itself for null, not its elements.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StructureTrait_GetStructureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StructureTrait.GetStructureResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("structures")

    /**
     * Types.newParameterizedType describes List of Structure at runtime, letting Moshi choose an
     * element adapter despite type erasure.
     */
    private val structureListAdapter: JsonAdapter<List<StructureTrait.GetStructureResponse.Structure>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StructureTrait.GetStructureResponse.Structure::class.java
            ),
            emptySet(),
            "structures"
        )

    override fun fromJson(reader: JsonReader): StructureTrait.GetStructureResponse {
        var structures: List<StructureTrait.GetStructureResponse.Structure>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list and is accepted; a null array, as in
                    // {"structures":null}, fails here.
                    structures = structureListAdapter.fromJson(reader)
                    if (structures == null) {
                        throw Util.unexpectedNull("structures", "structures", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, structures is still null and missingProperty is thrown after
        // the object is fully consumed.
        return structures?.let {
            StructureTrait.GetStructureResponse(
                structures = it
            )
        } ?: throw Util.missingProperty("structures", "structures", reader)
    }

    override fun toJson(writer: JsonWriter, value: StructureTrait.GetStructureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("structures")
        structureListAdapter.toJson(writer, value.structures)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(57)
            .append("GeneratedJsonAdapter(")
            .append("StructureTrait.GetStructureResponse")
            .append(')')
            .toString()
}
