/*
 * Reads and writes GetNamiSdkConfigurationResponse JSON with Moshi. fromJson matches each key to
 * its position in options, clears one mask bit per property it reads, and then calls the plain
 * constructor when all three were read or Kotlin's defaults constructor otherwise. toJson writes
 * all three properties through the same string adapter. The reflective constructor is looked up on
 * first need and kept in a volatile field, so concurrent parsers may each look it up but every
 * caller ends with a usable reference.
 */
package com.lorvirio.alarmmobile.android.feature.nami.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class GetNamiSdkConfigurationResponseJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<GetNamiSdkConfigurationResponse>() {
    /**
     * selectName returns a name's index in this list, so 0, 1 and 2 pick the branches in fromJson
     * and -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "clientId", "baseUrl")
    /**
     * One nullable-string adapter serves all three properties; fromJson turns its null result into
     * an error itself.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "countryCode")

    @Volatile
    private var constructorRef: Constructor<GetNamiSdkConfigurationResponse>? = null

    override fun fromJson(reader: JsonReader): GetNamiSdkConfigurationResponse? {
        var countryCode: String? = null
        var clientId: String? = null
        var baseUrl: String? = null
        // Each bit marks a property that was not read and keeps its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a present key throws instead of using the default, so only
                    // an absent key yields an empty string.
                    countryCode = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "countryCode",
                        "countryCode",
                        reader
                    )
                    // Bits 0, 1 and 2 stand for countryCode, clientId and baseUrl in that order.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientId = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "clientId",
                        "clientId",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    baseUrl = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baseUrl",
                        "baseUrl",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // The unknown key and its whole value are consumed so the next hasNext and
                    // selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three low bits turns -1 into -8, so every property was read and none of the
        // casts below can meet null; with only countryCode read the mask is -2.
        if (mask0 == -8) {
            return GetNamiSdkConfigurationResponse(
                countryCode as String,
                clientId as String,
                baseUrl as String,
            )
        }
        // Missing properties go through the defaults constructor
        val localConstructor = this.constructorRef
            ?: GetNamiSdkConfigurationResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits tell the constructor which parameters take their defaults: mask -2 keeps the
        // read countryCode and gives clientId and baseUrl empty strings, and the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(countryCode, clientId, baseUrl, mask0, null)
    }

    /**
     * Null values are refused, and every property is written even when empty, so the output always
     * carries all three keys.
     */
    override fun toJson(writer: JsonWriter, value_: GetNamiSdkConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        this.stringAdapter.toJson(writer, value_.countryCode)
        writer.name("clientId")
        this.stringAdapter.toJson(writer, value_.clientId)
        writer.name("baseUrl")
        this.stringAdapter.toJson(writer, value_.baseUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("GetNamiSdkConfigurationResponse")
            append(')')
        }
    }
}
