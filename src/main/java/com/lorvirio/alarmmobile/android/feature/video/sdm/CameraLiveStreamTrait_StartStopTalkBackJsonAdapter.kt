/*
 * Reads and writes a talk-back start/stop command as a JSON object holding a "params" object and a
 * "command" string. Reading scans the keys once, passes "params" to a nested adapter obtained from
 * the Moshi instance and "command" to a String adapter, and builds the value only after the
 * closing brace, so key order in the input does not matter. Writing emits params, then command.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.StartStopTalkBack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class CameraLiveStreamTrait_StartStopTalkBackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartStopTalkBack>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("params", "command")

    private val paramsAdapter: JsonAdapter<StartStopTalkBack.RequestParams> =
        moshi.adapter(StartStopTalkBack.RequestParams::class.java, emptySet(), "params")

    private val commandAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "command")

    /**
     * The capacity 61 is the exact result length: 21 characters for the prefix, 39 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.StartStopTalkBack")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): StartStopTalkBack {
        var params: StartStopTalkBack.RequestParams? = null
        var command: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for keys outside options, so the name and its whole
                    // value, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, while an absent key is caught after the
                    // loop instead; a repeated key keeps the last value read.
                    params =
                        paramsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("params", "params", reader)
                }

                1 -> {
                    command =
                        commandAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("command", "command", reader)
                }
            }
        }
        reader.endObject()
        return StartStopTalkBack(
            params = params ?: throw JsonUtil.missingProperty("params", "params", reader),
            command = command ?: throw JsonUtil.missingProperty("command", "command", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StartStopTalkBack?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("command")
        commandAdapter.toJson(writer, value_.command)
        writer.endObject()
    }
}
