/*
 * Converts TeldeZoRoutingItem to and from JSON with Moshi, sharing one String adapter between both
 * string fields and adding Int and Date adapters. fromJson reads keys in any order, skips unknown
 * ones, rejects explicit nulls and clears one mask bit for each key it sees. If every key appeared
 * it calls the primary constructor directly; otherwise it passes the mask to a reflective
 * defaults-aware constructor cached in constructorRef. toJson writes all four keys in a fixed
 * order.
 */
package com.lorvirio.alarmmobile.model.feature.teldezo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import java.util.Date

class TeldeZoRoutingItemJsonAdapter(moshi: Moshi) : JsonAdapter<TeldeZoRoutingItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BaseApiEndpoint",
        "TeldeZoEnum",
        "EncodedJwtToken",
        "JwtExpirationTimeUtc",
    )

    /**
     * Shared by BaseApiEndpoint and EncodedJwtToken, since both are strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "baseApiEndpoint")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "teldeZoEnum")

    /**
     * How dates are parsed and written depends on the Date adapter registered on the supplied
     * Moshi instance.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "jwtExpirationTimeUtc")

    /**
     * Holds the reflective constructor after its first use; it is volatile so threads see it, and
     * a race between threads merely repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeldeZoRoutingItem>? = null

    override fun fromJson(reader: JsonReader): TeldeZoRoutingItem {
        var result: TeldeZoRoutingItem
        var baseApiEndpoint: String? = null
        // Starts at 0 rather than null because the defaults-aware constructor takes a primitive
        // int; when the key is missing, this placeholder is ignored.
        var teldeZoEnum: Int? = 0
        var encodedJwtToken: String? = null
        var jwtExpirationTimeUtc: Date? = null

        // A cleared bit marks a field read from JSON; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order follows options: 0 BaseApiEndpoint, 1 TeldeZoEnum, 2
            // EncodedJwtToken, 3 JwtExpirationTimeUtc.
            when (reader.selectName(options)) {
                0 -> {
                    baseApiEndpoint = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("baseApiEndpoint", "BaseApiEndpoint", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    teldeZoEnum = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("teldeZoEnum", "TeldeZoEnum", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    encodedJwtToken = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("encodedJwtToken", "EncodedJwtToken", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    jwtExpirationTimeUtc = dateAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("jwtExpirationTimeUtc", "JwtExpirationTimeUtc", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options, and skipName with skipValue
                    // discards that pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 3 of -1 leaves -16, which means all four keys were read. Since nulls
        // throw above, the non-null assertions cannot fail here.
        if (mask == -16) {
            result = TeldeZoRoutingItem(
                baseApiEndpoint = baseApiEndpoint!!,
                teldeZoEnum = teldeZoEnum!!,
                encodedJwtToken = encodedJwtToken!!,
                jwtExpirationTimeUtc = jwtExpirationTimeUtc!!,
            )
        } else {
            // The parameter list is the four field types followed by the int mask and the marker
            // type, which is how the lookup picks the defaults-aware constructor over the primary
            // one.
            val localConstructor: Constructor<TeldeZoRoutingItem> =
                constructorRef ?: TeldeZoRoutingItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    String::class.java,
                    Date::class.java,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Absent fields arrive as null (teldeZoEnum as 0). For example, with only
            // JwtExpirationTimeUtc missing, the mask is -9 (bit 3 set), and the expiry becomes a
            // new Date().
            result = localConstructor.newInstance(
                baseApiEndpoint,
                teldeZoEnum,
                encodedJwtToken,
                jwtExpirationTimeUtc,
                mask,
                null,
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TeldeZoRoutingItem?) {
        // toJson needs a non-null value; nullable output requires nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including defaulted ones, so reading this output back takes the
        // all-present path.
        writer.beginObject()
        writer.name("BaseApiEndpoint")
        stringAdapter.toJson(writer, value_.baseApiEndpoint)
        writer.name("TeldeZoEnum")
        intAdapter.toJson(writer, value_.teldeZoEnum)
        writer.name("EncodedJwtToken")
        stringAdapter.toJson(writer, value_.encodedJwtToken)
        writer.name("JwtExpirationTimeUtc")
        dateAdapter.toJson(writer, value_.jwtExpirationTimeUtc)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TeldeZoRoutingItem").append(')')
    }
}
