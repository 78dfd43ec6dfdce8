/*
 * Converts RemoteTemperatureSensorItem to and from JSON objects with PascalCase keys, using Moshi.
 * fromJson walks the object once. For each key it finds the key's index in the options table,
 * reads the value with the shared adapter for that type, and clears that key's bit in a mask; keys
 * it does not know are skipped. When every key was seen it calls the primary constructor directly.
 * Otherwise it builds the item through a constructor found by reflection that also takes the mask,
 * and caches that constructor in a volatile field across calls. toJson writes all fourteen keys in
 * the same order, so its output reads back through the direct path.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import jsonsupport.JsonAdapterSupport

class RemoteTemperatureSensorItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTemperatureSensorItem>() {
    /**
     * A key's position in this list is both the index selectName returns and the bit the key
     * clears: index i clears 1 shl i, so DeviceId clears 1 and TempUnits (index 13) clears 8192.
     * Reordering entries without changing the matching when branches would pair keys with the
     * wrong properties.
     */
    private val options = JsonReader.Options.of("DeviceId", "CustomerId", "Description", "IsPaired", "PairedDeviceId", "IsInMalfunction", "CurrentTempConverted",
            "StepValue", "IsOutsideTempThresholds", "UpdateCommandWasSent", "HasRealValue", "SupportsHumidityDisplay", "Humidity", "TempUnits")
    /**
     * Each adapter serves every property of its type: intAdapter reads five keys, booleanAdapter
     * six, doubleAdapter two and stringAdapter one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPaired")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "currentTempConverted")
    @Volatile
    private var constructor: Constructor<RemoteTemperatureSensorItem>? = null

    override fun fromJson(reader: JsonReader): RemoteTemperatureSensorItem {
        // These starting values stand in for keys that never appear; the direct constructor call
        // only runs once every one of them has been overwritten.
        var id = 0
        var customerId = 0
        var name = null as String?
        var isPaired = false
        var pairedDeviceId = 0
        var isInMalfunction = false
        var currentTempConverted = 0.0
        var stepValue = 0.0
        var isTemperatureOutsideOfThreshold = false
        var updateCommandWasSent = false
        var hasRealValue = false
        var supportsHumidityDisplay = false
        var humidity = 0
        var tempUnits = 0
        // A cleared bit marks a property that was read; -16384 means all 14 were present.
        var mask1 = -1
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                // A missing key leaves its bit set, so the mask no longer matches and control
                // takes the reflective path; for example, a missing Humidity leaves -16384 + 4096
                // = -12288.
                if (mask1 == -16384) {
                    // The cast cannot fail here, because bit 4 is cleared only after a non-null
                    // Description was read.
                    return RemoteTemperatureSensorItem(id, customerId, name as String, isPaired, pairedDeviceId, isInMalfunction,
                            currentTempConverted, stepValue, isTemperatureOutsideOfThreshold,
                            updateCommandWasSent, hasRealValue, supportsHumidityDisplay,
                            humidity, tempUnits)
                } else {
                    var localConstructor = constructor
                    if (localConstructor == null) {
                        // The signature lists the fourteen property types, then an extra Int that
                        // receives mask1, then the marker type. If the item's constructors have no
                        // matching one, getDeclaredConstructor throws NoSuchMethodException.
                        localConstructor = RemoteTemperatureSensorItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                String::class.java,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Double::class.javaPrimitiveType,
                                Double::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                JsonAdapterSupport.DEFAULT_CONSTRUCTOR_MARKER)
                        this.constructor = localConstructor
                    }

                    // Values for unread keys go in as their placeholders, alongside mask1, whose
                    // still-set bits mark which arguments were not read; the final argument is
                    // passed as null.
                    return localConstructor.newInstance(id, customerId, name, isPaired, pairedDeviceId, isInMalfunction,
                            currentTempConverted, stepValue, isTemperatureOutsideOfThreshold,
                            updateCommandWasSent, hasRealValue, supportsHumidityDisplay,
                            humidity, tempUnits, mask1, null)
                }
            } else {
                // selectName returns the key's index in options, or -1 when the key is not listed.
                when (reader.selectName(options)) {
                    -1 -> {
                        // An unknown key is consumed, name and then value, so the reader stays
                        // positioned on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A JSON null throws whatever unexpectedNull builds from the Kotlin and
                        // JSON names. A repeated key simply overwrites the earlier value and
                        // clears the same bit again.
                        id = intAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("id", "DeviceId", reader)
                        mask1 = mask1 and 1.inv()
                    }
                    1 -> {
                        customerId = intAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("customerId", "CustomerId", reader)
                        mask1 = mask1 and 2.inv()
                    }
                    2 -> {
                        name = stringAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("name", "Description", reader)
                        mask1 = mask1 and 4.inv()
                    }
                    3 -> {
                        isPaired = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("isPaired", "IsPaired", reader)
                        mask1 = mask1 and 8.inv()
                    }
                    4 -> {
                        pairedDeviceId = intAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("pairedDeviceId", "PairedDeviceId", reader)
                        mask1 = mask1 and 16.inv()
                    }
                    5 -> {
                        isInMalfunction = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("isInMalfunction", "IsInMalfunction", reader)
                        mask1 = mask1 and 32.inv()
                    }
                    6 -> {
                        // A Double is read for both temperature keys; a missing key leaves 0.0
                        // only as a placeholder for the reflective path.
                        currentTempConverted = doubleAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("currentTempConverted", "CurrentTempConverted", reader)
                        mask1 = mask1 and 64.inv()
                    }
                    7 -> {
                        stepValue = doubleAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("stepValue", "StepValue", reader)
                        mask1 = mask1 and 128.inv()
                    }
                    8 -> {
                        isTemperatureOutsideOfThreshold = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("isTemperatureOutsideOfThreshold", "IsOutsideTempThresholds", reader)
                        mask1 = mask1 and 256.inv()
                    }
                    9 -> {
                        updateCommandWasSent = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("updateCommandWasSent", "UpdateCommandWasSent", reader)
                        mask1 = mask1 and 512.inv()
                    }
                    10 -> {
                        hasRealValue = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("hasRealValue", "HasRealValue", reader)
                        mask1 = mask1 and 1024.inv()
                    }
                    11 -> {
                        supportsHumidityDisplay = booleanAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("supportsHumidityDisplay", "SupportsHumidityDisplay", reader)
                        mask1 = mask1 and 2048.inv()
                    }
                    12 -> {
                        humidity = intAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("humidity", "Humidity", reader)
                        mask1 = mask1 and 4096.inv()
                    }
                    13 -> {
                        // TempUnits is the last entry, so 8192 is the highest bit the loop ever
                        // clears, and every bit above it stays set.
                        tempUnits = intAdapter.fromJson(reader) ?: throw JsonAdapterSupport.unexpectedNull("tempUnits", "TempUnits", reader)
                        mask1 = mask1 and 8192.inv()
                    }
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTemperatureSensorItem?) {
        if (value_ == null) {
            // A null item is rejected outright rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in options order and with the same names, so this output parses
            // back through fromJson's all-present path.
            writer.beginObject()
            writer.name("DeviceId")
            // The cast boxes the primitive to match the adapter's nullable parameter; the two
            // Double properties below are passed without one.
            intAdapter.toJson(writer, value_.id as Int?)
            writer.name("CustomerId")
            intAdapter.toJson(writer, value_.customerId as Int?)
            writer.name("Description")
            stringAdapter.toJson(writer, value_.name)
            writer.name("IsPaired")
            booleanAdapter.toJson(writer, value_.isPaired as Boolean?)
            writer.name("PairedDeviceId")
            intAdapter.toJson(writer, value_.pairedDeviceId as Int?)
            writer.name("IsInMalfunction")
            booleanAdapter.toJson(writer, value_.isInMalfunction as Boolean?)
            writer.name("CurrentTempConverted")
            doubleAdapter.toJson(writer, value_.currentTempConverted)
            writer.name("StepValue")
            doubleAdapter.toJson(writer, value_.stepValue)
            writer.name("IsOutsideTempThresholds")
            booleanAdapter.toJson(writer, value_.isTemperatureOutsideOfThreshold as Boolean?)
            writer.name("UpdateCommandWasSent")
            booleanAdapter.toJson(writer, value_.updateCommandWasSent as Boolean?)
            writer.name("HasRealValue")
            booleanAdapter.toJson(writer, value_.hasRealValue as Boolean?)
            writer.name("SupportsHumidityDisplay")
            booleanAdapter.toJson(writer, value_.supportsHumidityDisplay as Boolean?)
            writer.name("Humidity")
            intAdapter.toJson(writer, value_.humidity as Int?)
            writer.name("TempUnits")
            intAdapter.toJson(writer, value_.tempUnits as Int?)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The prefix is 21 characters, the type name 27 and the closing parenthesis 1, for 49 in
        // total, so the builder never grows; the result is
        // GeneratedJsonAdapter(RemoteTemperatureSensorItem).
        val capacity = 49
        val builder = StringBuilder(capacity)
        builder.append("GeneratedJsonAdapter(")
        return builder.append("RemoteTemperatureSensorItem").append(')').toString()
    }
}
