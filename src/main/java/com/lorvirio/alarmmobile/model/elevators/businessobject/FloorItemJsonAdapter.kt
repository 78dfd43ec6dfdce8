/*
 * Reads and writes FloorItem as a JSON object with Moshi, keyed by FloorState, CustomerId,
 * DeviceId, DeviceName and HasSchedule. Each key found during fromJson clears one bit of a mask.
 * When all five low bits are cleared, the direct constructor is used. Any bit still set sends
 * construction through the reflective default-arguments constructor, so those properties take
 * their declared defaults. toJson emits every key, defaults included.
 */
package com.lorvirio.alarmmobile.model.elevators.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class FloorItemJsonAdapter(moshi: Moshi) : JsonAdapter<FloorItem>() {

    /**
     * Index order here matches the when branches and mask bits 0x1 through 0x10 below; keep all
     * three aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FloorState", "CustomerId", "DeviceId", "DeviceName", "HasSchedule")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "deviceName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasSchedule")

    /**
     * Holds the default-arguments constructor after the first partial object so later ones skip
     * the reflective lookup; volatile publishes it to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<FloorItem>? = null

    override fun fromJson(reader: JsonReader): FloorItem {
        var status: Int? = 0
        var customerId: Int? = 0
        var deviceId: Int? = 0
        var deviceName: String? = null
        var hasSchedule: Boolean? = false
        // A set bit marks a property that was absent and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value is an error, not a request for the default.
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "FloorState", reader)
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
                    hasSchedule = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasSchedule", "HasSchedule", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // If only HasSchedule is missing, clearing bits 0x1 to 0x8 gives 0xFFFFFFF0, which differs
        // from 0xFFFFFFE0, so the reflective path runs and hasSchedule gets its default false.
        if (mask == 0xFFFFFFE0.toInt()) {
            return FloorItem(
                status = status!!,
                customerId = customerId!!,
                deviceId = deviceId!!,
                deviceName = deviceName!!,
                hasSchedule = hasSchedule!!
            )
        } else {
            // Lookup types list the five property types in declaration order, then the Int mask
            // and the marker class; they must track FloorItem's constructor.
            val localConstructor: Constructor<FloorItem> = this.constructorCache ?:
                FloorItem::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java, String::class.java, Boolean::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // The trailing null fills the marker parameter; values of locals whose bit is set are
            // discarded in favour of defaults.
            return localConstructor.newInstance(status, customerId, deviceId, deviceName, hasSchedule, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FloorItem?) {
        // Null input is refused; callers that need null handling must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FloorState")
        intAdapter.toJson(writer, value_.status)
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("HasSchedule")
        booleanAdapter.toJson(writer, value_.hasSchedule)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FloorItem)"
    }
}
