/*
 * Converts NamiRoom objects to and from JSON with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed option list and stores the value in a local variable. Unknown
 * keys are skipped, and the room is built only after the object closes, so a missing required
 * field fails at the end. Writing emits all four keys in a fixed order. The code rejects a null id
 * or name but accepts null timestamps.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors

internal class NamiRoomJsonAdapter(moshi: Moshi) : JsonAdapter<NamiRoom>() {
    /**
     * The order here fixes the index numbers used in fromJson: 0 id, 1 name, 2 createdAt, 3
     * updatedAt. Reordering this list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("id", "name", "createdAt", "updatedAt")

    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "createdAt"
    )

    override fun fromJson(reader: JsonReader): NamiRoom {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        // selectName returns -1 for a key not in options. A repeated key matches again and
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id that is present but null throws here at once. A missing id throws only
                // when the room is built.
                0 -> id = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> name = nonNullStringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                2 -> createdAt = nullableStringAdapter.fromJson(reader)
                3 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"r1","name":"Hall"} yields NamiRoom("r1","Hall",null,null).
        return NamiRoom(
            id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
            name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
            createdAt = createdAt,
            updatedAt = updatedAt)
    }

    override fun toJson(writer: JsonWriter, value_: NamiRoom?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nonNullStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nonNullStringAdapter.toJson(writer, value_.name)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("NamiRoom").append(')')
        }
    }
}
