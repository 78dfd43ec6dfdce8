/*
 * Reads and writes AccessTokenResponse as JSON through Moshi, passing the single string field to a
 * String adapter taken from the Moshi instance. fromJson walks the object, matches the one known
 * name through a prebuilt options table, skips every other name, and tracks in a bit mask whether
 * accessToken was seen. If it was, the primary constructor builds the result. If not, a defaults
 * constructor, cached after its first reflective lookup, fills in the declared default. toJson
 * always writes the field and rejects a null value.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AccessTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenResponse>() {
    @Volatile private var constructorRef: Constructor<AccessTokenResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AccessTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        // Bit 0 set means accessToken still needs its default. Reading the field clears it: -1 and
        // 0xfffffffe gives 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()

        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the
                    // empty-string default.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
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
        // A mask of -2 means every parameter was supplied, so no default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            AccessTokenResponse(
                    accessToken = accessToken!!
            )
        } else {
            // Passes accessToken, which is null here, and the mask so the defaults constructor
            // substitutes the declared default, plus null for the marker parameter.
            val localConstructor = constructorRef ?:
            AccessTokenResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    accessToken,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
