/*
 * Converts ElevatorItem to and from JSON with Moshi, using the wire names ReaderState, CustomerId,
 * DeviceId, DeviceName and Floors. fromJson records in a bit mask which keys appeared. If all five
 * did, it uses the plain constructor; otherwise it uses Kotlin's default-arguments constructor,
 * found by reflection and cached, so absent keys take the data class defaults. toJson always
 * writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.elevators.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ElevatorItemJsonAdapter(moshi: Moshi) : JsonAdapter<ElevatorItem>() {

    /**
     * selectName returns the index in this list, so this order fixes which when branch and which
     * mask bit each key uses; change them together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReaderState", "CustomerId", "DeviceId", "DeviceName", "Floors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "deviceName")

    private val floorsAdapter: JsonAdapter<List<FloorItem>> = moshi.adapter<List<FloorItem>>(Types.newParameterizedType(List::class.java, FloorItem::class.java), emptySet(), "floors")

    /**
     * Keeps the reflective constructor lookup from repeating on every partial object; volatile
     * makes the cached value visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<ElevatorItem>? = null

    override fun fromJson(reader: JsonReader): ElevatorItem {
        var status: Int? = 0
        var customerId: Int? = 0
        var deviceId: Int? = 0
        var deviceName: String? = null
        var floors: List<FloorItem>? = null
        // A set bit marks a property that was absent and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key yields the default.
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "ReaderState", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    customerId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customerId", "CustomerId", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId", "DeviceId", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    deviceName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceName", "DeviceName", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    floors = floorsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("floors", "Floors", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits leaves 0xFFFFFFE0, meaning every key was present. For
        // example, JSON with only DeviceId and DeviceName clears 0x4 and 0x8, giving 0xFFFFFFF3,
        // so status, customerId and floors become 0, -1 and an empty list.
        if (mask == 0xFFFFFFE0.toInt()) {
            return ElevatorItem(
                status = status!!,
                customerId = customerId!!,
                deviceId = deviceId!!,
                deviceName = deviceName!!,
                floors = floors!!
            )
        } else {
            // The parameter types must match ElevatorItem's primary constructor in order, followed
            // by the Int mask and the marker type; adding or reordering a property breaks this
            // lookup.
            val localConstructor: Constructor<ElevatorItem> = this.constructorCache ?:
                ElevatorItem::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java, String::class.java, List::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // Arguments whose mask bit is set are replaced by defaults, so placeholder locals such
            // as customerId = 0 never reach the item.
            return localConstructor.newInstance(status, customerId, deviceId, deviceName, floors, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ElevatorItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReaderState")
        intAdapter.toJson(writer, value_.status)
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("Floors")
        floorsAdapter.toJson(writer, value_.floors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ElevatorItem)"
    }
}
