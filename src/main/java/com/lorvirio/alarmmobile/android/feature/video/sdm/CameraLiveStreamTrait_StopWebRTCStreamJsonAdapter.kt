/*
 * Converts a stop-stream command to and from a JSON object with a "params" object and a "command"
 * string. Each key is decoded as it is met, params through the nested parameters adapter from
 * Moshi and command through a String adapter. The object is built once the reader leaves the JSON
 * object, and both keys are required. Output lists params before command.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.StopWebRTCStream
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class CameraLiveStreamTrait_StopWebRTCStreamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StopWebRTCStream>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("params", "command")

    private val paramsAdapter: JsonAdapter<StopWebRTCStream.RequestParams> =
        moshi.adapter(StopWebRTCStream.RequestParams::class.java, emptySet(), "params")

    private val commandAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "command")

    /**
     * 60 is the exact length: a 21-character prefix, a 38-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("CameraLiveStreamTrait.StopWebRTCStream")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): StopWebRTCStream {
        var params: StopWebRTCStream.RequestParams? = null
        var command: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names, reported by selectName as -1, are dropped together with their
                    // value so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    params =
                        paramsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("params", "params", reader)
                }

                1 -> {
                    // A present but null command fails here with the key and reader path;
                    // duplicate keys leave the last value.
                    command =
                        commandAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("command", "command", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only now, after the whole object is consumed, and an absent
        // params is reported before an absent command.
        return StopWebRTCStream(
            params = params ?: throw JsonUtil.missingProperty("params", "params", reader),
            command = command ?: throw JsonUtil.missingProperty("command", "command", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StopWebRTCStream?,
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
