/*
 * Reads and writes one history item as a JSON object with the keys IsOnline and UTCTimestamp.
 * fromJson walks the object once and matches each name against the prebuilt options by index. It
 * keeps the last value seen for each key, skips unknown keys, and after endObject requires both
 * fields. toJson writes both keys in a fixed order and rejects a null item. The boolean and long
 * adapters come from the Moshi instance passed in at construction.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * See [GetDeviceStatusHistoryResponse.Item]
 */
internal class GetDeviceStatusHistoryResponse_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDeviceStatusHistoryResponse.Item>() {
    /**
     * The position of each name is its branch number in fromJson's when: 0 for IsOnline and 1 for
     * UTCTimestamp, so reordering this list would swap the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsOnline", "UTCTimestamp")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isOnline"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "utcTimestamp"
    )

    override fun fromJson(reader: JsonReader): GetDeviceStatusHistoryResponse.Item {
        // Null marks a field not yet seen, so after the loop an absent key can be told apart from
        // a present one.
        var isOnline: Boolean? = null
        var utcTimestamp: Long? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, while a key that
                // is absent fails after the loop with missingProperty.
                0 -> isOnline = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "isOnline", "IsOnline", reader
                )
                1 -> utcTimestamp = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "utcTimestamp", "UTCTimestamp", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value under the unknown key, nested content
                    // included, so the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"IsOnline": true} with no UTCTimestamp throws missingProperty for
        // utcTimestamp, while extra unknown keys never cause a failure.
        return GetDeviceStatusHistoryResponse.Item(
            isOnline = isOnline ?: throw JsonUtil.missingProperty("isOnline", "IsOnline", reader),
            utcTimestamp = utcTimestamp ?: throw JsonUtil.missingProperty(
                "utcTimestamp", "UTCTimestamp", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDeviceStatusHistoryResponse.Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the timestamp is written as stored,
        // in seconds, without the millisecond conversion.
        writer.beginObject()
        writer.name("IsOnline")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("UTCTimestamp")
        longAdapter.toJson(writer, value_.utcTimestamp)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetDeviceStatusHistoryResponse.Item").append(')')
    }
}
