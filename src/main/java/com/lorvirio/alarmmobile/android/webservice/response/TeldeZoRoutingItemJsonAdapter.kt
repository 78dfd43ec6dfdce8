/*
 * Reads and writes TeldeZoRoutingItem as a JSON object with four keys. Strings, TeldeZoEnum and
 * Date are each handled by an adapter that Moshi supplies in the constructor, and one
 * stringAdapter serves both BaseApiEndpoint and EncodedJwtToken. fromJson clears one bit of mask0
 * for each key it sees. If all four keys are present it calls the public constructor; otherwise it
 * calls the synthetic defaults constructor, which is cached in constructorRef after the first
 * reflective lookup. toJson writes all four keys in declaration order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.thermostat.businessobject.TeldeZoEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class TeldeZoRoutingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeldeZoRoutingItem>() {
    /**
     * selectName returns the position in this list (0 to 3) for a known key and -1 for any other
     * key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BaseApiEndpoint", "TeldeZoEnum", "EncodedJwtToken", "JwtExpirationTimeUtc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseApiEndpoint")

    private val teldeZoEnumAdapter: JsonAdapter<TeldeZoEnum> =
            moshi.adapter(TeldeZoEnum::class.java, emptySet(), "teldeZoEnum")

    /**
     * The text format of JwtExpirationTimeUtc, for both reading and writing, depends on whichever
     * Date adapter the Moshi instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "jwtExpirationTimeUtc")

    /**
     * The cache is shared across calls and threads; if two threads race, each looks up the same
     * constructor and one simply overwrites the other.
     */
    @Volatile
    private var constructorRef: Constructor<TeldeZoRoutingItem>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TeldeZoRoutingItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TeldeZoRoutingItem {
        var baseApiEndpoint: String? = null
        var teldeZoEnum: TeldeZoEnum? = null
        var encodedJwtToken: String? = null
        var jwtExpirationTimeUtc: Date? = null
        // Bits 1, 2, 4 and 8 stand for BaseApiEndpoint, TeldeZoEnum, EncodedJwtToken and
        // JwtExpirationTimeUtc, and a cleared bit means that key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // baseApiEndpoint
                    baseApiEndpoint = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baseApiEndpoint", "BaseApiEndpoint",
                            reader)
                    mask0 = mask0 and (1.inv())
                }
                // A JSON null throws; how an unrecognised enum string is handled is up to
                // teldeZoEnumAdapter.
                1 -> {
                    // teldeZoEnum
                    teldeZoEnum = teldeZoEnumAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teldeZoEnum", "TeldeZoEnum", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // encodedJwtToken
                    encodedJwtToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("encodedJwtToken", "EncodedJwtToken",
                            reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    // jwtExpirationTimeUtc
                    jwtExpirationTimeUtc = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jwtExpirationTimeUtc",
                            "JwtExpirationTimeUtc", reader)
                    // A duplicated key simply overwrites the earlier value and clears the same bit
                    // again.
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader lined up for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the four low bits clear, so every local is non-null and the casts
        // succeed.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TeldeZoRoutingItem(
                baseApiEndpoint as String,
                teldeZoEnum as TeldeZoEnum,
                encodedJwtToken as String,
                jwtExpirationTimeUtc as Date
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TeldeZoRoutingItem> = this.constructorRef ?:
            TeldeZoRoutingItem::class.java.getDeclaredConstructor(String::class.java,
                    TeldeZoEnum::class.java, String::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // For example, with only BaseApiEndpoint and EncodedJwtToken present, mask0 is
            // 0xfffffffa. Bits 2 and 8 remain set, so teldeZoEnum becomes NotSet and
            // jwtExpirationTimeUtc becomes the current time.
            localConstructor.newInstance(
                baseApiEndpoint,
                teldeZoEnum,
                encodedJwtToken,
                jwtExpirationTimeUtc,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TeldeZoRoutingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("BaseApiEndpoint")
        stringAdapter.toJson(writer, value_.baseApiEndpoint)
        writer.name("TeldeZoEnum")
        teldeZoEnumAdapter.toJson(writer, value_.teldeZoEnum)
        writer.name("EncodedJwtToken")
        stringAdapter.toJson(writer, value_.encodedJwtToken)
        writer.name("JwtExpirationTimeUtc")
        // The expiry is written through the same dateAdapter used in fromJson, so a write followed
        // by a read goes through the same format.
        dateAdapter.toJson(writer, value_.jwtExpirationTimeUtc)
        writer.endObject()

    }
}
