/*
 * Converts StepsHistoryItem to and from JSON objects keyed StepsDate, WeekDay and NoOfSteps. While
 * reading, values go into local variables and a bit mask records which keys were seen. If all
 * three keys appear, the public constructor is called. Otherwise a reflective constructor lets the
 * missing fields take their declared defaults. Writing always emits all three keys.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class StepsHistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StepsHistoryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("StepsDate", "WeekDay", "NoOfSteps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stepsDateString")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "steps")

    /**
     * Set after the first lookup in fromJson's partial-object branch; racing threads would both
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StepsHistoryItem>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StepsHistoryItem").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): StepsHistoryItem {
        var stepsDateString: String? = null
        var weekDay: String? = null
        // The 0 is only a placeholder. If NoOfSteps is missing, its mask bit stays set and the
        // constructor uses the default of -1 instead.
        var steps: Int? = 0
        // All bits start set, and each key found clears its own bit (StepsDate 1, WeekDay 2,
        // NoOfSteps 4).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stepsDateString = stringAdapter.fromJson(reader)
                    if (stepsDateString == null) {
                        // A JSON null for any of the three keys is an error, not a fallback to the
                        // field's default.
                        throw JsonUtil.unexpectedNull("stepsDateString", "StepsDate", reader)
                    }

                    mask = mask and 0x1.inv()
                }

                1 -> {
                    weekDay = stringAdapter.fromJson(reader)
                    if (weekDay == null) {
                        throw JsonUtil.unexpectedNull("weekDay", "WeekDay", reader)
                    }

                    mask = mask and 0x2.inv()
                }

                2 -> {
                    steps = intAdapter.fromJson(reader)
                    if (steps == null) {
                        throw JsonUtil.unexpectedNull("steps", "NoOfSteps", reader)
                    }

                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared. For input with only StepsDate and
        // NoOfSteps, the mask is -1 & ~1 & ~4 = 0xfffffffa. Bit 1 stays set, so weekDay falls back
        // to an empty string.
        return if (mask == 0xfffffff8.toInt()) {
            StepsHistoryItem(
                stepsDateString = stepsDateString!!,
                weekDay = weekDay!!,
                steps = steps!!,
            )
        } else {
            // The parameters are the three fields, then an int for the mask, then the marker. The
            // mask tells the constructor which arguments to replace with their defaults.
            val localConstructor = constructorRef
                ?: (StepsHistoryItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    })
            localConstructor.newInstance(
                stepsDateString,
                weekDay,
                steps,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StepsHistoryItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StepsDate")
        stringAdapter.toJson(writer, value.stepsDateString)
        writer.name("WeekDay")
        stringAdapter.toJson(writer, value.weekDay)
        writer.name("NoOfSteps")
        intAdapter.toJson(writer, value.steps)
        writer.endObject()
    }
}
