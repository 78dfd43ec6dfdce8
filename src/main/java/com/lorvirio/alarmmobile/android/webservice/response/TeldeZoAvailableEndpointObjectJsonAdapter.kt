/*
 * Converts TeldeZoAvailableEndpointObject to and from a JSON object with the keys AvailableApis
 * and TokenVersion. The list goes to a Moshi adapter for List<TeldeZoRoutingItem> and the token
 * version to a String adapter. fromJson accepts the keys in any order and records which ones it
 * saw in a bit mask. It then calls either the plain constructor or the synthetic defaults
 * constructor, which it finds by reflection and caches. toJson always writes both keys in a fixed
 * order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoAvailableEndpointObject
import com.lorvirio.alarmmobile.model.feature.teldezo.TeldeZoRoutingItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TeldeZoAvailableEndpointObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeldeZoAvailableEndpointObject>() {
    /**
     * The position in this list is what selectName returns: 0 for AvailableApis, 1 for
     * TokenVersion and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AvailableApis",
            "TokenVersion")

    private val listOfTeldeZoRoutingItemAdapter:
            JsonAdapter<List<TeldeZoRoutingItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TeldeZoRoutingItem::class.java), emptySet(), "availableApis")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "tokenVersion")

    /**
     * Volatile, so a constructor cached on one thread is seen by the others; threads that race
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<TeldeZoAvailableEndpointObject>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TeldeZoAvailableEndpointObject").append(')')
    }

    override fun fromJson(reader: JsonReader): TeldeZoAvailableEndpointObject {
        var availableApis: List<TeldeZoRoutingItem>? = null
        var tokenVersion: String? = null
        // Every bit starts set; reading AvailableApis clears bit 0 and reading TokenVersion clears
        // bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of falling back to the default.
                0 -> {
                    // availableApis
                    availableApis = listOfTeldeZoRoutingItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availableApis", "AvailableApis",
                            reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // tokenVersion
                    tokenVersion = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tokenVersion", "TokenVersion",
                            reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value must be skipped so the reader stays on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits clear, which means both keys were read, so the
        // casts of the nullable locals cannot fail.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TeldeZoAvailableEndpointObject(
                availableApis as List<TeldeZoRoutingItem>,
                tokenVersion as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TeldeZoAvailableEndpointObject> =
                this.constructorRef ?:
                        TeldeZoAvailableEndpointObject::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Each set bit tells the synthetic constructor to use the declared default for that
            // parameter, and the trailing null fills the marker parameter; for example, when only
            // TokenVersion is present the mask is 0xfffffffe, so availableApis takes its default.
            localConstructor.newInstance(
                availableApis,
                tokenVersion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeldeZoAvailableEndpointObject?) {
        // A null value throws, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AvailableApis")
        listOfTeldeZoRoutingItemAdapter.toJson(writer, value_.availableApis)
        writer.name("TokenVersion")
        stringAdapter.toJson(writer, value_.tokenVersion)
        writer.endObject()
    }
}
