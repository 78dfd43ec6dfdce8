/*
 * Reads and writes EnergyLegendListItem with Moshi. fromJson matches keys by their index in
 * options and skips unknown keys. It clears one mask bit per field it reads. It then calls the
 * primary constructor when all five fields were seen, or a reflected defaults constructor that
 * fills in the missing ones. toJson writes all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.energy.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("unused")
class EnergyLegendListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnergyLegendListItem>() {

    /**
     * selectName returns these indexes: 0 for ID through 4 for Color, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "StartDate", "EndDate",
        "LegendText", "Color")

    /**
     * Non-null Int adapter; a null ID is rejected while reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "meterId")

    /**
     * One nullable String adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* fieldName = */ "startTime"
    )

    // Defaults-mask constructor, looked up once and reused when some fields are absent
    @Volatile
    private var cachedConstructor: Constructor<EnergyLegendListItem>? = null


    override fun fromJson(reader: JsonReader): EnergyLegendListItem {
        var meterId = 0

        var startTime: String? = null
        var stopTime: String? = null
        var text: String? = null
        var color: String? = null
        // Starts with all bits set; reading field n clears bit value 1, 2, 4, 8 or 16, so all five
        // read gives -1 and not 31, which is -32.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for ID throws instead of falling back to the default 0.
                    meterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("meterId", "ID", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    stopTime = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    color = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Example: only ID and LegendText present gives -1 & ~1 & ~8 = -10, not -32, so the
        // defaults constructor fills startTime, stopTime and color.
        return if (mask == -32) {
            EnergyLegendListItem(meterId, startTime, stopTime, text, color)
        } else {
            // Concurrent first calls may each look the constructor up; either result is
            // equivalent, and the volatile field publishes it.
            val constructorRef: Constructor<EnergyLegendListItem> = this.cachedConstructor
                ?: EnergyLegendListItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The mask tells the constructor which parameters take defaults; the trailing null
            // fills the marker parameter.
            constructorRef.newInstance(meterId, startTime, stopTime, text, color, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnergyLegendListItem?) {
        // Null values are refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, in this order, whichever ones were present when the item was read.
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value_.meterId)

        writer.name("StartDate")
        stringAdapter.toJson(writer, value_.startTime)

        writer.name("EndDate")
        stringAdapter.toJson(writer, value_.stopTime)

        writer.name("LegendText")
        stringAdapter.toJson(writer, value_.text)

        writer.name("Color")
        stringAdapter.toJson(writer, value_.color)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("EnergyLegendListItem").append(')')
        return sb.toString()
    }
}
