/*
 * Converts CustomData to and from JSON objects with the keys Key, Type and Value, using Moshi's
 * String and Int adapters. fromJson records in a bit mask which keys appeared. When all three are
 * present it calls the primary constructor. Otherwise it passes the mask to Kotlin's defaults
 * constructor, so absent fields take CustomData's defaults. That constructor is found by
 * reflection the first time it is needed and cached in a volatile field, and toJson always writes
 * all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.optional.apptentive.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("USELESS_INSTANCEOF")
internal class CustomDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomData>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, and selectName returns -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("Key", "Type", "Value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "type"
    )

    /**
     * Racing threads may each look up the constructor; volatile only makes the stored reference
     * visible, and every lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomData>? = null

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("CustomData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CustomData {
        // All bits start set and each key found clears its own bit (Key bit 0, Type bit 1, Value
        // bit 2); for example, reading only Key and Value leaves 0xFFFFFFFA, and the still-set bit
        // 1 makes the defaults constructor use -1 for type.
        var mask0 = -1
        reader.beginObject()
        var key: String? = null
        // type starts at 0 instead of null; if Type is absent, this placeholder is passed but
        // ignored because its mask bit stays set.
        var type: Int? = 0
        var value: String? = null
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws here instead of falling back to
                    // the default.
                    key = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "key", "Key", reader
                        )
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "type", "Type", reader
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    value = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull(
                            "value__", "Value", reader
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so no defaults are needed
        if (mask0 == 0xfffffff8.toInt()) {
            return CustomData(
                key!!,
                type!!,
                value!!,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The synthetic signature is the three fields, then the int mask, then a
                // DefaultConstructorMarker that is always passed as null.
                localConstructor = CustomData::class.java.getDeclaredConstructor(
                    /* p0 = */ String::class.java,
                    /* p1 = */ Int::class.javaPrimitiveType,
                    /* p2 = */ String::class.java,
                    /* p3 = */ Int::class.javaPrimitiveType,
                    /* p4 = */ Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                /* p0 = */ key,
                /* p1 = */ type,
                /* p2 = */ value,
                /* p3 = */ mask0,
                /* p4 = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Key")
        stringAdapter.toJson(writer, value.key)
        writer.name("Type")
        intAdapter.toJson(writer, value.type)
        writer.name("Value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
