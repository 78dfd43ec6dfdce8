/*
 * Converts CustomData to and from JSON with Moshi. fromJson walks the object, skips unknown names
 * and records in a bit mask which of Key, Type and Value appeared. With all three present it calls
 * the plain constructor; otherwise it calls the synthetic default-argument constructor through
 * reflection, so missing fields take the data class defaults. toJson always writes all three
 * fields.
 */
package com.lorvirio.alarmmobile.model.feature.optional.apptentive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CustomDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CustomData>() {
    /**
     * selectName returns positions in this list, so 0 is Key, 1 is Type and 2 is Value in the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Key", "Type", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<CustomData>? = null

    override fun fromJson(reader: JsonReader): CustomData {
        var keyValue: String? = null
        // Placeholder only: if Type is absent its mask bit stays set and the constructor
        // substitutes the class default of -1.
        var typeValue: Int = 0
        var valueValue: String? = null

        // Each property read clears its bit; -8 means all three were present.
        var bitsSetSoFarAccumulator = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent field gets the default.
                    keyValue = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("key",
                            "Key", reader)
                    bitsSetSoFarAccumulator = bitsSetSoFarAccumulator and 1.inv()
                }

                1 -> {
                    typeValue = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type",
                            "Type", reader)
                    bitsSetSoFarAccumulator = bitsSetSoFarAccumulator and 2.inv()
                }

                2 -> {
                    valueValue = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("value__",
                            "Value", reader)
                    bitsSetSoFarAccumulator = bitsSetSoFarAccumulator and 4.inv()
                }
            }
        }
        reader.endObject()

        return if (bitsSetSoFarAccumulator == -8) {
            CustomData(
                    key = keyValue as String,
                    type = typeValue,
                    value = valueValue as String
            )
        } else {
            // Example: with Type missing the mask is -1 and not 1 and not 4, which is -6, and the
            // still-set bit 1 tells the synthetic constructor to use the default for type.
            val localConstructor = this.constructorRef ?: CustomData::class.java.getDeclaredConstructor(String::class.java
                    ,
                    Int::class.java, String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            localConstructor.newInstance(
                    keyValue,
                    typeValue,
                    valueValue,
                    bitsSetSoFarAccumulator,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("Type")
        this.intAdapter.toJson(writer, value_.type)
        writer.name("Value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(")
                .append("CustomData")
                .append(')')
                .toString()
    }
}
