/*
 * Reads and writes GetCynoRelFeatureStatusResponse as a JSON object whose only recognized key is
 * "cancelVerifyV2", held in the cynoRelV2 property. fromJson skips all other keys and throws both
 * for an explicit null and for an absent key, since the property has no default; toJson always
 * writes that single key.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class GetCynoRelFeatureStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCynoRelFeatureStatusResponse>() {
    /**
     * The JSON name differs from the Kotlin property name, so renaming either side means changing
     * these options, the error messages and the writer's key together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelVerifyV2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "cancelVerifyV2")

    override fun fromJson(reader: JsonReader): GetCynoRelFeatureStatusResponse {
        var cynoRelV2: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cynoRelV2 = booleanAdapter.fromJson(reader)
                    if (cynoRelV2 == null) {
                        throw JsonUtil.unexpectedNull("cancelVerifyV2", "cancelVerifyV2",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // An absent key leaves cynoRelV2 null and the elvis throws a missing-property exception;
        // {"other":true} fails here, while {"cancelVerifyV2":false} yields false.
        return GetCynoRelFeatureStatusResponse(
                cynoRelV2 = cynoRelV2 ?: throw JsonUtil.missingProperty("cancelVerifyV2", "cancelVerifyV2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCynoRelFeatureStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelVerifyV2")
        booleanAdapter.toJson(writer, value.cynoRelV2)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetCynoRelFeatureStatusResponse)"
    }
}
