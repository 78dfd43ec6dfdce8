/*
 * Converts ThermostatScheduleTransitionItem to and from JSON objects with capitalised keys such as
 * DayOfWeek and RtsDeviceIdsArray. fromJson matches each key against a fixed option table and
 * reads the value through a shared Int, Double or nullable List<Int> adapter. For each property it
 * reads, it clears one bit of a mask. The mask then decides how the item is built: the plain
 * constructor when all six properties arrived, or else a defaults constructor found by reflection
 * once and cached in constructorRef. toJson writes all six keys in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThermostatScheduleTransitionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThermostatScheduleTransitionItem>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches 0 to 5 in fromJson and the mask bits 0x1 to 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DayOfWeek", "EndTime",
        "SetpointConvertedDecimal", "SetpointType", "RtsDeviceIdsArray", "ComboLogic")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dayOfWeek")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "setpointConvertedDecimal")

    /**
     * RtsDeviceIdsArray is the only property whose null result is kept instead of rejected.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "rtsDeviceIdsArray")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ThermostatScheduleTransitionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ThermostatScheduleTransitionItem {
        // These placeholder zeros keep the later !! calls from failing. A missing property still
        // has its mask bit set, so the defaults constructor ignores its placeholder.
        var dayOfWeek: Int? = 0
        var endTime: Int? = 0
        var setpointConvertedDecimal: Double? = 0.0
        var setpointType: Int? = 0
        var rtsDeviceIdsArray: List<Int>? = null
        var comboLogic: Int? = 0
        // The mask starts with every bit set, and reading a property clears its bit. Any bit still
        // set marks a property that must come from its constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested ones included, are skipped rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws JsonDataException naming both the property
                    // and the key. A repeated key overwrites the earlier value.
                    dayOfWeek = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dayOfWeek", "DayOfWeek", reader)
                    // $mask is inv'd to clear the field's bit without affecting other bits.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "EndTime", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    setpointConvertedDecimal = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("setpointConvertedDecimal",
                            "SetpointConvertedDecimal", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    setpointType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "setpointType", "SetpointType", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // A JSON null is stored as is and still clears bit 0x10, so an explicit null
                    // overrides the constructor default.
                    rtsDeviceIdsArray = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    comboLogic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "comboLogic", "ComboLogic", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -0x40 is -1 with its low six bits cleared, which happens only after all six properties
        // were read. Example: if only DayOfWeek and EndTime arrive, mask is -1 with 0x1 and 0x2
        // cleared, which is -4, so the else branch runs and the other four properties take their
        // defaults.
        return if (mask == -0x40) {
            // All parameters were read
            ThermostatScheduleTransitionItem(
                dayOfWeek!!,
                endTime!!,
                setpointConvertedDecimal!!,
                setpointType!!,
                rtsDeviceIdsArray,
                comboLogic!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which loads missing properties
            // from constructor defaults.
            (constructorRef ?: ThermostatScheduleTransitionItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }).newInstance(dayOfWeek, endTime,
                setpointConvertedDecimal, setpointType, rtsDeviceIdsArray, comboLogic, mask,
                null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<ThermostatScheduleTransitionItem>? = null

    override fun toJson(
        writer: JsonWriter,
        item: ThermostatScheduleTransitionItem?
    ) {
        // Only a non-null item can be written; a caller with a nullable value needs the nullSafe
        // wrapper that the message names.
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DayOfWeek")
        intAdapter.toJson(writer, item.dayOfWeek)
        writer.name("EndTime")
        intAdapter.toJson(writer, item.endTime)
        writer.name("SetpointConvertedDecimal")
        doubleAdapter.toJson(writer, item.setpointConvertedDecimal)
        writer.name("SetpointType")
        intAdapter.toJson(writer, item.setpointType)
        writer.name("RtsDeviceIdsArray")
        nullableListOfIntAdapter.toJson(writer, item.rtsDeviceIdsArray)
        writer.name("ComboLogic")
        intAdapter.toJson(writer, item.comboLogic)
        writer.endObject()
    }
}
