/*
 * Reads and writes DroneStateDataModel as a JSON object with seven keys. fromJson stores each
 * known key in a local and records in a bit mask which of the five defaultable fields
 * (batteryLevel, x, y, yaw, availableCommands) appeared. When all five appeared it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor by reflection,
 * passing the mask so that absent fields take their declared defaults. toJson writes every key in
 * a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.drone.common.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DroneStateDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DroneStateDataModel>() {
    @Volatile
    private var constructorRef: Constructor<DroneStateDataModel>? = null

    /**
     * selectName returns a position in this list, so the order of names must match the branches 0
     * to 6 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "status", "batteryLevel", "x", "y", "yaw",
            "availableCommands")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "deviceId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "batteryLevel")
    /**
     * One nullable Double adapter is shared by x, y and yaw, so JSON null is accepted for all
     * three.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "x")
    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
        String::class.java), emptySet(), "availableCommands")
    override fun fromJson(reader: JsonReader): DroneStateDataModel {
        reader.beginObject()
        // Each bit cleared here marks a defaulted field that was present in the JSON.
        var mask0 = -1
        // Locals stay null until their key is read; deviceId or status still null after the loop
        // means the key was missing and raises missingProperty.
        var deviceId: Int? = null
        var status: String? = null
        var batteryLevel: Int? = null
        var x: Double? = null
        var y: Double? = null
        var yaw: Double? = null
        var availableCommands: Set<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // A key that is present with JSON null throws unexpectedNull here, unlike a missing
            // key, which is reported after the loop.
            0 -> deviceId = intAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("deviceId", "deviceId", reader)
            1 -> status = stringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("status", "status", reader)
            2 -> {
                // Null is a valid batteryLevel, so presence is tracked by the mask bit rather than
                // by the local being non-null.
                batteryLevel = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 4.inv()
            }
            3 -> {
                x = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 8.inv()
            }
            4 -> {
                y = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            5 -> {
                yaw = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x20.inv()
            }
            6 -> {
                // availableCommands rejects JSON null but still has its own mask bit, 0x40, so an
                // absent key falls back to its default.
                availableCommands = setOfStringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("availableCommands", "availableCommands",
                        reader)
                mask0 = mask0 and 0x40.inv()
            }
        }
    }
        reader.endObject()
        // -125 is -1 with bits 4, 8, 0x10, 0x20 and 0x40 cleared (-1 minus 124), which means all
        // five defaultable keys were read.
        if (mask0 == -125) {
            // Every defaulted field was present, so the primary constructor can be used.
            return DroneStateDataModel(
                deviceId = deviceId ?: throw JsonUtil.missingProperty("deviceId",
                    "deviceId", reader),
                status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
                batteryLevel = batteryLevel,
                x = x,
                y = y,
                yaw = yaw,
                availableCommands = availableCommands!!
            )
        }
        // Some fields are missing: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<DroneStateDataModel> = this.constructorRef
            ?: DroneStateDataModel::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Set::class.java,
                Int::class.java,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON lacking only yaw leaves mask -93 (bit 0x20 still set), so the defaults
        // constructor uses yaw's default instead of the null passed here; the final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            deviceId ?: throw JsonUtil.missingProperty("deviceId", "deviceId", reader),
            status ?: throw JsonUtil.missingProperty("status", "status", reader),
            batteryLevel,
            x,
            y,
            yaw,
            availableCommands,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DroneStateDataModel?) {
        // Null input throws instead of writing JSON null; wrapping the adapter with nullSafe()
        // allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        intAdapter.toJson(writer, value.deviceId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("batteryLevel")
        nullableIntAdapter.toJson(writer, value.batteryLevel)
        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value.x)
        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value.y)
        writer.name("yaw")
        nullableDoubleAdapter.toJson(writer, value.yaw)
        writer.name("availableCommands")
        setOfStringAdapter.toJson(writer, value.availableCommands)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).apply {
            append("GeneratedJsonAdapter(").append("DroneStateDataModel")
            append(')')
        }.toString()
    }
}
