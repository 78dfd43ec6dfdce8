/*
 * Reads and writes WelbenorAlarmResponse as a JSON object with the fields welbenorAlarmId, alarmId
 * and status. fromJson walks the object, reads each known field through the shared int or string
 * adapter and clears that field's bit in a mask. When all three fields were read it calls the
 * primary constructor; otherwise it calls the defaults constructor with the mask, so the fields
 * that were never read take the data class defaults. toJson always writes all three fields in a
 * fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelbenorAlarmResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WelbenorAlarmResponse>() {
    /**
     * The name order fixes the indexes that selectName returns and that the when branches below
     * use: 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("welbenorAlarmId", "alarmId", "status")

    /**
     * One Int adapter serves both welbenorAlarmId and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "welbenorAlarmId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "alarmId")

    /**
     * Caches the reflective constructor lookup. Volatile makes a lookup done on one thread visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WelbenorAlarmResponse>? = null

    override fun fromJson(reader: JsonReader): WelbenorAlarmResponse {
        // These starting values reach the constructor only while the field's bit is still set, and
        // then the class default replaces them, so a missing status becomes the NOT_SET code, not
        // 0.
        var welbenorAlarmId: Int? = 0
        var alarmId: String? = null
        var status: Int? = 0
        // Each field starts with its bit set, meaning "use the default". Reading a field clears
        // its bit: bit 0 for welbenorAlarmId, bit 1 for alarmId, bit 2 for status.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    welbenorAlarmId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "welbenorAlarmId",
                        "welbenorAlarmId",
                        reader
                    )
                    mask = mask and -2
                }

                1 -> {
                    alarmId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alarmId",
                        "alarmId",
                        reader
                    )
                    mask = mask and -3
                }

                2 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8, so this branch runs only when every field
        // was read. If welbenorAlarmId is missing, the mask is -1 and -3 and -5, which is -7, and
        // the else branch runs.
        return if (mask == -8) {
            // Non-null value for all parameters of the primary constructor, use constructor directly
            WelbenorAlarmResponse(
                welbenorAlarmId = welbenorAlarmId!!,
                alarmId = alarmId as String,
                status = status!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: WelbenorAlarmResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // declared defaults. The final null fills the marker parameter.
            localConstructor.newInstance(welbenorAlarmId, alarmId, status, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WelbenorAlarmResponse?) {
        if (value_ == null) {
            // Null values are rejected here, so callers that need null must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("welbenorAlarmId")
        intAdapter.toJson(writer, value_.getWelbenorAlarmId())

        writer.name("alarmId")
        stringAdapter.toJson(writer, value_.getAlarmId())

        writer.name("status")
        intAdapter.toJson(writer, value_.getStatus())
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WelbenorAlarmResponse").append(')')
    }
}
