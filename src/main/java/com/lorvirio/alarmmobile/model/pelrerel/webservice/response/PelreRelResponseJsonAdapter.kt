/*
 * Converts PelreRelResponse to and from JSON with the same scheme as the profile adapter, for its
 * two string keys statusMessage and id. Reading records in an int mask which keys appeared and
 * then picks the plain constructor or the cached constructor that fills in defaults. Writing
 * always emits both keys.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PelreRelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PelreRelResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusMessage", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "statusMessage")

    override fun fromJson(reader: JsonReader): PelreRelResponse {
        reader.beginObject()

        // Bit 0 stands for statusMessage and bit 1 for id, matching their indices in options; a
        // cleared bit means that key was read.
        var mask = -1
        var statusMessage: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null value throws instead of using the empty default.
                    statusMessage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("statusMessage", "statusMessage", reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0002.inv()
                }

                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. With only id present the
        // mask is -3, and the defaults constructor fills statusMessage with an empty string while
        // keeping the parsed id.
        reader.endObject()
        // both properties were read, so no defaults are needed
        return if (mask == -4) {
            PelreRelResponse(statusMessage!!, id!!)
        } else {
            (constructorRef ?: PelreRelResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(statusMessage, id, mask, null)
        }
    }

    /**
     * Null input throws, and both keys are written even when they are empty.
     */
    override fun toJson(writer: JsonWriter, value_: PelreRelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusMessage")
        stringAdapter.toJson(writer, value_.statusMessage)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Holds the reflective constructor, looked up on the first read that lacks a key and reused
     * after that.
     */
    @Volatile
    private var constructorRef: Constructor<PelreRelResponse>? = null

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("PelreRelResponse").append(')').toString()
    }

}
