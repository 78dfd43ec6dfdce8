/*
 * Converts BroadsightInfo to and from JSON in the manner of a Moshi generated adapter. fromJson
 * matches keys by their index in options and records in a bitmask which fields were present. When
 * every field is present it calls the primary constructor directly; otherwise it calls the
 * synthetic default-arguments constructor, so the Kotlin defaults fill the gaps. toJson always
 * writes both keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BroadsightInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BroadsightInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Relevance", "Quality")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "relevance")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "quality")

    @Volatile
    private var constructorCache: Constructor<BroadsightInfo>? = null

    override fun fromJson(reader: JsonReader): BroadsightInfo {
        var relevance: Double? = 0.0
        // These starting values are placeholders: when a key is missing, the mask makes the
        // constructor ignore the value passed in its slot and use the declared default instead.
        var quality: Int? = 0
        // Every bit starts set. Bit 0 is cleared when Relevance is read and bit 1 when Quality is
        // read, so a value of -1 means neither key appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 for Relevance, 1 for Quality),
            // or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    relevance = doubleAdapter.fromJson(reader)
                    // An explicit JSON null throws here rather than falling back to the default
                    // value.
                    if (relevance == null) {
                        throw JsonUtil.unexpectedNull("relevance", "Relevance", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    quality = intAdapter.fromJson(reader)
                    if (quality == null) {
                        throw JsonUtil.unexpectedNull("quality", "Quality", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were read and no defaults are
        // needed. For example, if only Relevance is present, mask0 ends as -2 and the else branch
        // runs.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")

            return BroadsightInfo(relevance!!, quality!!)
        } else {
            // The default-arguments constructor is looked up by reflection and cached after the
            // first lookup. Its trailing Int parameter receives the mask that tells Kotlin which
            // arguments to default, and the marker parameter receives null.
            val localConstructor = this.constructorCache ?: BroadsightInfo::class.java.getDeclaredConstructor(

                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            return localConstructor.newInstance(

                relevance,
                quality, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BroadsightInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Relevance")
        doubleAdapter.toJson(writer, value_.relevance)

        writer.name("Quality")
        intAdapter.toJson(writer, value_.quality)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BroadsightInfo").append(')')
    }
}
