/*
 * Converts DeviceOnNetwork to and from JSON through Moshi. fromJson scans the object's keys and
 * tracks in a bit mask whether "DeviceName" was present. It then builds the object either with the
 * plain constructor or, when the key was missing, with Kotlin's default-argument constructor so
 * the property default applies. toJson always writes the single key back.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DeviceOnNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceOnNetwork>() {

    /**
     * Key position 0 here is the index that selectName returns for "DeviceName".
     */
    private val options = JsonReader.Options.of(
        "DeviceName"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "deviceName")

    /**
     * Filled on the first fromJson call that needs the default-argument constructor and then
     * reused. Volatile lets other threads see the cached value, and a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceOnNetwork>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "DeviceOnNetwork" + ")"
    }

    override fun fromJson(reader: JsonReader): DeviceOnNetwork {
        var deviceName: String? = null
        // All bits start set, and bit 0 is cleared once DeviceName is read. For
        // {"DeviceName":"cam"} the mask becomes -2; for {} it stays -1.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than DeviceName are skipped together with their values, so extra
                    // server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        // An explicit JSON null fails here instead of falling back to the default.
                        throw JsonUtil.unexpectedNull("deviceName", "DeviceName", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val result: DeviceOnNetwork
        // -2 means every defaulted parameter was supplied, so the plain constructor suffices.
        if (mask == -2) {
            result = DeviceOnNetwork(
                deviceName as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            DeviceOnNetwork::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
                )
                .also { constructorRef = it }

            // Kotlin's synthetic constructor takes the mask as its defaults bitmap. Bit 0 still
            // set makes it ignore the null deviceName and use "".
            result = localConstructor.newInstance(
                deviceName,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DeviceOnNetwork?) {
        // Moshi passes null only to adapters not wrapped with nullSafe(), and this adapter rejects
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.endObject()
    }
}
