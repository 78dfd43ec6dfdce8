/*
 * Converts ThermostatScheduleTransitionItem to and from JSON with Moshi. fromJson walks the
 * object's keys, matches each against a fixed list of six names, hands the value to the int,
 * double or list adapter, and clears a bit in a mask for every property it read. With all six read
 * it calls the primary constructor; otherwise it calls the Kotlin defaults constructor through
 * reflection, passing the mask so the missing properties take their declared defaults. toJson
 * always writes all six keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

internal class ThermostatScheduleTransitionItemJsonAdapter(moshi: Moshi) : JsonAdapter<ThermostatScheduleTransitionItem>() {
    @Volatile
    private var constructorRef: Constructor<ThermostatScheduleTransitionItem>? = null

    /**
     * The order of these names sets the indexes 0 to 5 that the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("DayOfWeek", "EndTime", "SetpointConvertedDecimal", "SetpointType", "RtsDeviceIdsArray", "ComboLogic"))

    /**
     * One int adapter serves all four Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dayOfWeek")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "setpointConvertedDecimal")

    /**
     * The element type is boxed Integer, and the property allows a null list.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "rtsDeviceIdsArray")

    override fun fromJson(reader: JsonReader): ThermostatScheduleTransitionItem {
        var result0: ThermostatScheduleTransitionItem? = null
        var dayOfWeek = 0

        var endTime = 0

        var setpointConvertedDecimal = 0.0

        var setpointType = 0

        var rtsDeviceIdsArray: List<Int>? = null

        var comboLogic = 0

        // One bit per property, cleared once the property has been read
        var mask0 = -1

        // Expects a JSON object; any other value makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not one of the six, so both the name and its value
                    // are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val boxed = intAdapter.fromJson(reader)

                    // A JSON null cannot fill a non-null Int, so it throws an error naming both
                    // the Kotlin property and the JSON key.
                    dayOfWeek = boxed ?: throw JsonUtil.unexpectedNull("dayOfWeek", "DayOfWeek", reader)

                    // Each branch clears its own bit: 0x1 for DayOfWeek up to 0x20 for ComboLogic.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    val boxed = intAdapter.fromJson(reader)

                    endTime = boxed ?: throw JsonUtil.unexpectedNull("endTime", "EndTime", reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    val boxed = doubleAdapter.fromJson(reader)

                    setpointConvertedDecimal = boxed ?: throw JsonUtil.unexpectedNull("setpointConvertedDecimal", "SetpointConvertedDecimal", reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    val boxed = intAdapter.fromJson(reader)

                    setpointType = boxed ?: throw JsonUtil.unexpectedNull("setpointType", "SetpointType", reader)

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    // No null check here, because the property is nullable and a JSON null simply
                    // leaves it null.
                    rtsDeviceIdsArray = listOfIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    val boxed = intAdapter.fromJson(reader)

                    comboLogic = boxed ?: throw JsonUtil.unexpectedNull("comboLogic", "ComboLogic", reader)

                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps
        if (mask0 == 0xFFFFFFC0.toInt()) {
            result0 = ThermostatScheduleTransitionItem(dayOfWeek, endTime, setpointConvertedDecimal, setpointType, rtsDeviceIdsArray, comboLogic)
        } else {
            // The parameters are the six property types, an Int mask and Moshi's marker type.
            // Example: with only DayOfWeek and EndTime present, mask0 is -1 with bits 0x1 and 0x2
            // cleared, and the still-set bits 0x4 to 0x20 tell the constructor to use defaults for
            // the other four.
            val constructor = this.constructorRef ?: ThermostatScheduleTransitionItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Eight slots: the six values, then the mask, then null for the marker parameter.
            val array = arrayOfNulls<Any>(8)
            array[0] = dayOfWeek
            array[1] = endTime
            array[2] = setpointConvertedDecimal
            array[3] = setpointType
            array[4] = rtsDeviceIdsArray
            array[5] = comboLogic
            array[6] = mask0
            array[7] = null
            result0 = constructor.newInstance(*array)
        }
        return result0
    }

    override fun toJson(writer: JsonWriter, value_: ThermostatScheduleTransitionItem?) {
        // Null values are rejected here; the message points to nullSafe() for nullable writes.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("DayOfWeek")
        intAdapter.toJson(writer, value_.dayOfWeek)
        writer.name("EndTime")
        intAdapter.toJson(writer, value_.endTime)
        writer.name("SetpointConvertedDecimal")
        doubleAdapter.toJson(writer, value_.setpointConvertedDecimal)
        writer.name("SetpointType")
        intAdapter.toJson(writer, value_.setpointType)
        writer.name("RtsDeviceIdsArray")
        // The key is written even when the list is null; the list adapter receives the null value.
        listOfIntAdapter.toJson(writer, value_.rtsDeviceIdsArray)
        writer.name("ComboLogic")
        intAdapter.toJson(writer, value_.comboLogic)
        writer.endObject()
    }

    /**
     * Names the adapter and the type it handles; 54 is only the initial builder capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("ThermostatScheduleTransitionItem").append(')')
        return sb.toString()
    }
}
