/*
 * Maps the stop-stream request parameters, a single "mediaSessionId" string, between JSON and its
 * Kotlin object. The reader loop assigns that key when selectName matches it and discards the name
 * and value of any other key; after the object ends the string must have been set, and writing
 * produces a one-key object.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.CameraLiveStreamTrait.StopWebRTCStream.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class CameraLiveStreamTrait_StopWebRTCStream_RequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediaSessionId")

    /**
     * The String adapter is fetched once at construction and reused for every read and write of
     * mediaSessionId.
     */
    private val mediaSessionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mediaSessionId")

    /**
     * Presized to 74: 21 for the prefix, 52 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(74) {
            append("GeneratedJsonAdapter(")
                .append("CameraLiveStreamTrait.StopWebRTCStream.RequestParams")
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
                    // A JSON null for the id throws at once instead of being stored, so the check
                    // after the loop means absence only.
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
        // A null argument is refused before any output, so no partial object is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mediaSessionId")
        mediaSessionIdAdapter.toJson(writer, value_.mediaSessionId)
        writer.endObject()
    }
}
