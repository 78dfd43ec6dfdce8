/*
 * Converts PotentialConnectionInfo to and from a JSON object keyed CommandType, Ip, Port and
 * Priority. fromJson accepts the keys in any order, ignores unknown keys and clears one mask bit
 * for each property it finds. When all four are found it calls the primary constructor. Otherwise
 * it calls the synthetic defaults constructor through reflection, so absent fields take their
 * declared defaults; that constructor is cached in constructorRef. toJson always writes all four
 * keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

class PotentialConnectionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PotentialConnectionInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("CommandType", "Ip", "Port", "Priority")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "commandType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "ip")

    @Volatile
    private var constructorRef: Constructor<PotentialConnectionInfo>? = null

    override fun fromJson(reader: JsonReader): PotentialConnectionInfo {
        // The Int locals start at 0 rather than null because the defaults constructor takes
        // primitive ints, which cannot receive null through reflection; while a field's mask bit
        // stays set, this 0 is replaced by the declared default.
        var commandType: Int? = 0
        var ip: String? = null
        var port: String? = null
        var priority: Int? = 0
        // Bits 0 to 3 stand for CommandType, Ip, Port and Priority, and a set bit means that
        // property has not been read yet; reading all four gives -1 & ~15 = -16.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value for a key that is present throws instead of using the default,
                    // for the ints as well as the strings.
                    commandType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("commandType",
                            "CommandType", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    ip = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ip", "Ip",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    port = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("port", "Port",
                            reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    priority = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("priority",
                            "Priority", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were read, so the primary constructor can be used directly
        if (mask0 == -16) {
            return PotentialConnectionInfo(commandType as Int, ip as String, port as String,
                    priority as Int)
        } else {
            // Example: JSON with only Ip and Port clears bits 1 and 2, so mask0 = -1 & ~6 = -7;
            // the synthetic constructor then uses 0 for commandType and priority.
            val localConstructor = constructorRef
                    ?: PotentialConnectionInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(commandType, ip, port, priority, mask0, null)
        }
    }

    /**
     * Nulls are rejected here, so callers that need to write nulls must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: PotentialConnectionInfo?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CommandType")
        intAdapter.toJson(writer, `value`.commandType)
        writer.name("Ip")
        stringAdapter.toJson(writer, `value`.ip)
        writer.name("Port")
        stringAdapter.toJson(writer, `value`.port)
        writer.name("Priority")
        intAdapter.toJson(writer, `value`.priority)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PotentialConnectionInfo").append(')')
    }
}
