/*
 * Reads and writes one history item as a JSON object with the keys SignalStrength and
 * UTCTimestamp. Reading walks the object name by name, matches each name against the options table
 * and hands the value to a nullable Int adapter or a Long adapter, then builds the item after the
 * object is closed. Writing always emits both keys in that order.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class GetSignalStrengthHistoryResponse_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<GetSignalStrengthHistoryResponse.Item>() {
    /**
     * selectName returns a position in this list, so 0 means SignalStrength and 1 means
     * UTCTimestamp, and the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SignalStrength",
        "UTCTimestamp"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "signalStrength")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "utcTimestamp")

    override fun fromJson(reader: JsonReader): GetSignalStrengthHistoryResponse.Item {
        reader.beginObject()

        // Stays null when the key is absent or holds JSON null, and both cases are accepted.
        var signalStrength: Int? = null

        // Null after the loop means the key never appeared, which is reported as a missing
        // property rather than as an unexpected null.
        var utcTimestamp: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    signalStrength = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    utcTimestamp = longAdapter.fromJson(reader)
                    if (utcTimestamp == null) {
                        throw JsonUtil.unexpectedNull("utcTimestamp", "UTCTimestamp", reader)
                    }
                }
            }
        }

        reader.endObject()

        return GetSignalStrengthHistoryResponse.Item(
            signalStrength = signalStrength,
            utcTimestamp = utcTimestamp ?: throw JsonUtil.missingProperty("utcTimestamp", "UTCTimestamp", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetSignalStrengthHistoryResponse.Item?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SignalStrength")
        nullableIntAdapter.toJson(writer, value.signalStrength)

        writer.name("UTCTimestamp")
        longAdapter.toJson(writer, value.utcTimestamp)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("GetSignalStrengthHistoryResponse.Item").append(')')
        }
}
