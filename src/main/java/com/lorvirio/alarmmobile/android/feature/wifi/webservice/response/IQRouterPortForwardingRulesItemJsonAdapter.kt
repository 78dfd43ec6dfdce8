/*
 * Converts IQRouterPortForwardingRulesItem objects to and from JSON with five keys. fromJson reads
 * keys in any order, skips unknown ones and clears one mask bit per key it reads; with all five
 * present it calls the primary constructor, otherwise it reflectively calls the default-arguments
 * constructor so a missing Id becomes an empty string and other missing fields become null. toJson
 * writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class IQRouterPortForwardingRulesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IQRouterPortForwardingRulesItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "IPAddress", "InternalPort", "ExternalPort",
            "Protocol")

    /**
     * Separate from stringAdapter because Id is the only non-null property, so its result is
     * null-checked on read.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iPAddress")

    /**
     * Uses the boxed Integer type so a JSON null Protocol is accepted and stored as null.
     */
    private val protocolAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "protocol")

    @Volatile
    private var constructorRef: Constructor<IQRouterPortForwardingRulesItem>? = null

    override fun fromJson(reader: JsonReader): IQRouterPortForwardingRulesItem {
        var id: String? = null
        var iPAddress: String? = null
        var internalPort: String? = null
        var externalPort: String? = null
        var protocol: Int? = null
        // Only the low five bits are used, one per constructor parameter in order, from Id at 0x1
        // to Protocol at 0x10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null Id is rejected, even though leaving the key out is allowed
                    // and yields the empty-string default.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // Because these properties default to null, an explicit null and a missing key
                    // produce the same field value.
                    iPAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    internalPort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    externalPort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    protocol = protocolAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present: no defaults needed, use the primary constructor
        return if (mask0 == 0xffffffe0.toInt()) {
            IQRouterPortForwardingRulesItem(id as String, iPAddress, internalPort, externalPort, protocol)
        } else {
            val localConstructor: Constructor<IQRouterPortForwardingRulesItem> = constructorRef
                    ?: IQRouterPortForwardingRulesItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(id, iPAddress, internalPort, externalPort, protocol, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IQRouterPortForwardingRulesItem?) {
        // Null objects are refused; wrap with nullSafe() to allow writing them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("IPAddress")
        stringAdapter.toJson(writer, value_.iPAddress)
        writer.name("InternalPort")
        stringAdapter.toJson(writer, value_.internalPort)
        writer.name("ExternalPort")
        stringAdapter.toJson(writer, value_.externalPort)
        writer.name("Protocol")
        protocolAdapter.toJson(writer, value_.protocol)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IQRouterPortForwardingRulesItem)"
    }
}
