/*
 * Converts NoiseSensorItem to and from a JSON object with five fixed keys. fromJson matches each
 * key by its index in options, stores the value and clears that key's bit in mask0. It then calls
 * the primary constructor if all five keys were seen. Otherwise it calls the Kotlin defaults
 * constructor through reflection, caching it in constructorRef. toJson always writes all five
 * keys, and JSON nulls or a null item are rejected.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class NoiseSensorItemJsonAdapter(moshi: Moshi) : JsonAdapter<NoiseSensorItem>() {

    /**
     * Caches the reflective constructor lookup; volatile so a value stored by one thread is seen
     * by others, though two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<NoiseSensorItem>? = null

    /**
     * The key order fixes the indices 0 to 4 returned by selectName, which the when branches in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CustomerId", "DeviceId", "DeviceName", "SensorState", "LastActivatedDateUTC")
    /**
     * One primitive-int adapter serves all four Int properties; the name argument only labels
     * errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "customerId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    override fun fromJson(reader: JsonReader): NoiseSensorItem {
        // Int locals start at 0 like the data-class defaults, while the String locals stay null
        // until their key is read.
        var customerId = 0
        var deviceId = 0
        var name: String? = null
        var sensorState = 0
        var lastActivatedDateUtc: String? = null
        // A cleared bit marks a property that was read; set bits select constructor defaults
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default. A duplicate
                    // key simply overwrites the earlier value.
                    customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "CustomerId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    deviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "DeviceId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "DeviceName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sensorState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sensorState", "SensorState", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastActivatedDateUtc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastActivatedDateUtc", "LastActivatedDateUTC", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All bits start set (-1); clearing 0x1, 0x2, 0x4, 0x8 and 0x10 (31 in total) leaves -32,
        // meaning every key was read and both String casts hold.
        if (mask0 == -32) {
            return NoiseSensorItem(
                customerId = customerId,
                deviceId = deviceId,
                name = name as String,
                sensorState = sensorState,
                lastActivatedDateUtc = lastActivatedDateUtc as String
            )
        }

        // Example: only CustomerId and DeviceName read gives -1 & ~1 & ~4 = -6. Bits 0x2, 0x8 and
        // 0x10 stay set, so the constructor applies defaults for deviceId, sensorState and
        // lastActivatedDateUtc.
        val localConstructor: Constructor<NoiseSensorItem> = this.constructorRef
            ?: NoiseSensorItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The Kotlin defaults constructor takes the five values, then the bit mask, then a null
        // marker argument; a String left null is replaced by its default because its bit is set.
        return localConstructor.newInstance(customerId, deviceId, name, sensorState, lastActivatedDateUtc, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NoiseSensorItem?) {
        // Nullable items must go through nullSafe(); this adapter never writes a JSON null for the
        // whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order even when values equal their defaults.
        writer.beginObject()
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)

        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)

        writer.name("DeviceName")
        stringAdapter.toJson(writer, value_.name)

        writer.name("SensorState")
        intAdapter.toJson(writer, value_.sensorState)

        writer.name("LastActivatedDateUTC")
        stringAdapter.toJson(writer, value_.lastActivatedDateUtc)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("NoiseSensorItem").append(")")
        }
    }
}
