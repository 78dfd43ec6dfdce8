/*
 * Converts ActivityFlags to and from a JSON object with the keys HasSVR and HasSD. fromJson
 * records in a bit mask which keys arrived. If both did, it calls the plain constructor; otherwise
 * it makes a reflective call that fills absent fields with their defaults. toJson always writes
 * both keys.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivityFlagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityFlags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("HasSVR", "HasSD")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "hasSvr")

    /**
     * Set after the first input that lacks a key and reused after that, so the reflective lookup
     * normally runs once; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ActivityFlags>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActivityFlags").append(')') }

    override fun fromJson(reader: JsonReader): ActivityFlags {
        var hasSvr: Boolean? = false
        var hasSd: Boolean? = false
        // Starts with all bits set; reading a key clears its bit, bit 0 for HasSVR and bit 1 for
        // HasSD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than falling back to false; a repeated key just
                    // overwrites the earlier value.
                    hasSvr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSvr", "HasSVR", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hasSd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSd", "HasSD", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // True only when both low bits were cleared. Example: input with only HasSVR leaves mask0
        // at 0xfffffffe, so the else branch runs and hasSd gets its default false.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActivityFlags(
                hasSvr = hasSvr!!,
                hasSd = hasSd!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily looked up)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActivityFlags> = this.constructorRef ?:
                ActivityFlags::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the defaults constructor which parameters to replace with defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                hasSvr,
                hasSd,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivityFlags?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("HasSVR")
        booleanAdapter.toJson(writer, value_.hasSvr)
        writer.name("HasSD")
        booleanAdapter.toJson(writer, value_.hasSd)
        writer.endObject()
    }
}
