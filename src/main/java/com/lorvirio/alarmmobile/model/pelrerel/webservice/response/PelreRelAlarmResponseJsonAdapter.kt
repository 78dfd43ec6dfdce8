/*
 * Converts PelreRelAlarmResponse to and from JSON with Moshi, using one Int adapter and one String
 * adapter. Reading walks the object key by key, keeps the last value seen for each known key,
 * skips unknown keys and builds the response after the closing brace. Writing always emits all
 * three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import app.alarm.model.ActivityStatus

class PelreRelAlarmResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PelreRelAlarmResponse>() {

    /**
     * The order here sets the indices that selectName returns: 0 for welbenorAlarmId, 1 for
     * alarmId and 2 for status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welbenorAlarmId",
        "alarmId",
        "status"
    )

    /**
     * One Int adapter serves both welbenorAlarmId and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "welbenorAlarmId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "alarmId")

    override fun fromJson(reader: JsonReader): PelreRelAlarmResponse {
        var welbenorAlarmId: Int? = null
        var alarmId: String? = null
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws, while an absent key is allowed and
                // gets a default below.
                0 -> welbenorAlarmId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("welbenorAlarmId", "welbenorAlarmId", reader)
                1 -> alarmId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("alarmId", "alarmId", reader)
                2 -> status = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Consumes each unknown key together with its value, so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing welbenorAlarmId becomes 0, a missing alarmId becomes empty, and a missing
        // status becomes the NOT_SET code.
        return PelreRelAlarmResponse(
            welbenorAlarmId = welbenorAlarmId ?: 0,
            alarmId = alarmId ?: "",
            status = status ?: ActivityStatus.NOT_SET.statusCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: PelreRelAlarmResponse?) {
        // A null value cannot be written directly; callers that need nulls must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("welbenorAlarmId")
        intAdapter.toJson(writer, value_.welbenorAlarmId)
        writer.name("alarmId")
        stringAdapter.toJson(writer, value_.alarmId)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PelreRelAlarmResponse").append(')')
        }
    }
}
