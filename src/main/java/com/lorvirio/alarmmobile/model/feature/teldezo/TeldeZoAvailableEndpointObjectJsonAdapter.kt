/*
 * Reads and writes TeldeZoAvailableEndpointObject with Moshi. The list goes to an adapter for
 * lists of TeldeZoRoutingItem, and the token version goes to a String adapter. fromJson walks the
 * object once and records in a bitmask which keys appeared. If both appeared, it calls the plain
 * constructor; if either was absent, it calls the defaults-aware constructor, which is found by
 * reflection and cached in constructorRef. toJson always writes both keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.feature.teldezo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TeldeZoAvailableEndpointObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<TeldeZoAvailableEndpointObject>() {
    /**
     * The order of these names sets the index that selectName returns: 0 for AvailableApis and 1
     * for TokenVersion.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AvailableApis", "TokenVersion")

    private val availableApisAdapter: JsonAdapter<List<TeldeZoRoutingItem>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, TeldeZoRoutingItem::class.java),
            emptySet(),
            "availableApis",
        )

    private val tokenVersionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tokenVersion")

    /**
     * Holds the constructor after the first reflective lookup; it is volatile so other threads see
     * it, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeldeZoAvailableEndpointObject>? = null

    override fun fromJson(reader: JsonReader): TeldeZoAvailableEndpointObject {
        var result: TeldeZoAvailableEndpointObject
        var availableApis: List<TeldeZoRoutingItem>? = null
        var tokenVersion: String? = null

        // A cleared bit marks a field read from JSON; set bits fall back to constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availableApis = availableApisAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("availableApis", "AvailableApis", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tokenVersion = tokenVersionAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("tokenVersion", "TokenVersion", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 and ~1 and ~2 = -4, so both fields were read. Explicit JSON
        // nulls throw above, so the non-null assertions hold.
        if (mask == -4) {
            result = TeldeZoAvailableEndpointObject(availableApis!!, tokenVersion!!)
        } else {
            val localConstructor: Constructor<TeldeZoAvailableEndpointObject> =
                constructorRef ?: TeldeZoAvailableEndpointObject::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Set bits in mask tell the constructor which arguments to replace with defaults. For
            // example, if only AvailableApis is present the mask is -2, so tokenVersion, passed as
            // null, takes its default.
            result = localConstructor.newInstance(availableApis, tokenVersion, mask, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TeldeZoAvailableEndpointObject?) {
        // A null value is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AvailableApis")
        availableApisAdapter.toJson(writer, value_.availableApis)

        writer.name("TokenVersion")
        tokenVersionAdapter.toJson(writer, value_.tokenVersion)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TeldeZoAvailableEndpointObject").append(')')
    }
}
