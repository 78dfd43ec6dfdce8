/*
 * Converts between JSON and CheckMatterReadinessResponse, mapping the key matterReadinessStatus to
 * the property matterReadinessStatusString. fromJson records in the bit mask mask0 whether that
 * key was seen. It then calls the one-argument constructor, or, when the key is absent, the Kotlin
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes the single key back.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CheckMatterReadinessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckMatterReadinessResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("matterReadinessStatus")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "matterReadinessStatusString")

    override fun toString(): String = "GeneratedJsonAdapter(CheckMatterReadinessResponse)"

    override fun fromJson(reader: JsonReader): CheckMatterReadinessResponse {
        var matterReadinessStatusString: String? = null
        // Every bit starts set, meaning each parameter would take its default; reading a parameter
        // clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    matterReadinessStatusString = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("matterReadinessStatusString",
                                    "matterReadinessStatus", reader)
                    // Clears bit 0 only; an explicit JSON null never reaches this line because it
                    // throws just above.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"matterReadinessStatus":"X"} turns -1 into 0xfffffffe, equal to the test
        // value, so the direct call runs; {} leaves mask0 at -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CheckMatterReadinessResponse(
                matterReadinessStatusString!!
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<CheckMatterReadinessResponse> =
                    this.constructorRef ?: CheckMatterReadinessResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The null string is ignored because bit 0 of mask0 is still set, so the constructor
            // applies the property's default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(matterReadinessStatusString, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckMatterReadinessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matterReadinessStatus")
        stringAdapter.toJson(writer, value_.matterReadinessStatusString)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<CheckMatterReadinessResponse>? = null
}
