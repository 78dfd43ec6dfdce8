/*
 * Converts CreatePelreRelAlarmResponse to and from JSON with Moshi. fromJson walks the object
 * once, matches each key against options and hands the alarm value to welbenorAlarmAdapter, which
 * Moshi supplies when this adapter is built. toJson writes the same single key back through that
 * adapter. An absent key falls back to the class default, while an explicit null fails.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ADAPTER GENERATED FROM A KOTLIN CLASS BY MOSHI.
 * EDIT `CreatePelreRelAlarmResponse.kt` INSTEAD.
 */
public class CreatePelreRelAlarmResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePelreRelAlarmResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("welbenorAlarm")

    private val welbenorAlarmAdapter: JsonAdapter<PelreRelAlarmResponse> =
        moshi.adapter(PelreRelAlarmResponse::class.java, emptySet(), "welbenorAlarm")

    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CreatePelreRelAlarmResponse").append(')')
        }

    public override fun fromJson(reader: JsonReader): CreatePelreRelAlarmResponse {
        var welbenorAlarm: PelreRelAlarmResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"welbenorAlarm": null}, throws here instead of
                // taking the default; a repeated key simply overwrites the earlier value.
                0 -> welbenorAlarm = welbenorAlarmAdapter.fromJson(reader) ?:
                        throw unexpectedNull("welbenorAlarm", "welbenorAlarm", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves the local null, so a throwaway default instance supplies the value.
        return CreatePelreRelAlarmResponse(
            welbenorAlarm = welbenorAlarm ?: CreatePelreRelAlarmResponse().welbenorAlarm
        )
    }

    public override fun toJson(writer: JsonWriter, value: CreatePelreRelAlarmResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welbenorAlarm")
        welbenorAlarmAdapter.toJson(writer, value.welbenorAlarm)
        writer.endObject()
    }
}
