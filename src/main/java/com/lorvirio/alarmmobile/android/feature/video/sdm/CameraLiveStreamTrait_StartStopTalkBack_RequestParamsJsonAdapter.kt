/*
 * Reads and writes the talk-back request parameters as a JSON object whose only known key is
 * "mediaSessionId", a string. fromJson keeps the last value seen for that key, skips every other
 * key, and fails if the key held null or never appeared; toJson writes that single key.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.StartStopTalkBack.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class CameraLiveStreamTrait_StartStopTalkBack_RequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestParams>() {
    /**
     * A single-entry key table, so selectName yields 0 for mediaSessionId and -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaSessionId")

    private val mediaSessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediaSessionId")

    /**
     * Capacity 75 equals 21 prefix characters, 53 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(75) {
            append("GeneratedJsonAdapter(")
                .append("CameraLiveStreamTrait.StartStopTalkBack.RequestParams")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): RequestParams {
        var mediaSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mediaSessionId =
                        mediaSessionIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "mediaSessionId",
                            "mediaSessionId",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // A null mediaSessionId here can only mean the key never appeared, because a present null
        // already threw inside the loop.
        return RequestParams(
            mediaSessionId =
                mediaSessionId
                    ?: throw JsonUtil.missingProperty("mediaSessionId", "mediaSessionId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RequestParams?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output holds exactly this one key, whatever other keys were skipped when a value was
        // read.
        writer.beginObject()
        writer.name("mediaSessionId")
        mediaSessionIdAdapter.toJson(writer, value_.mediaSessionId)
        writer.endObject()
    }
}
