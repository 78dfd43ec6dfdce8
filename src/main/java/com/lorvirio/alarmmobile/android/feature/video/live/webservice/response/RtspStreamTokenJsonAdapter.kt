/*
 * Converts RtspStreamToken to and from a two-key JSON object with Moshi. It accepts the keys in
 * any order, skips unknown keys, and requires both keys to be present and non-null.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class RtspStreamTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtspStreamToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ResolutionName", "CameraSessionToken")

    /**
     * One String adapter handles both keys in each direction.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resolutionName")

    override fun fromJson(reader: JsonReader): RtspStreamToken {
        var resolutionName: String? = null
        var cameraSessionToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    resolutionName = stringAdapter.fromJson(reader)
                    // A JSON null throws immediately; an absent key is detected only after
                    // endObject, through missingProperty.
                    if (resolutionName == null) {
                        throw JsonUtil.unexpectedNull("resolutionName", "ResolutionName", reader)
                    }
                }

                1 -> {
                    cameraSessionToken = stringAdapter.fromJson(reader)
                    if (cameraSessionToken == null) {
                        throw JsonUtil.unexpectedNull("cameraSessionToken", "CameraSessionToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"ResolutionName":"HD"} reaches this point with cameraSessionToken still null
        // and throws a missing-property error naming CameraSessionToken.
        return RtspStreamToken(
            resolutionName = resolutionName ?: throw JsonUtil.missingProperty(
                "resolutionName",
                "ResolutionName",
                reader
            ),
            cameraSessionToken = cameraSessionToken ?: throw JsonUtil.missingProperty(
                "cameraSessionToken",
                "CameraSessionToken",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RtspStreamToken?) {
        // A null argument throws rather than writing JSON null; use nullSafe() for nullable
        // output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ResolutionName")
        stringAdapter.toJson(writer, value_.resolutionName)
        writer.name("CameraSessionToken")
        stringAdapter.toJson(writer, value_.cameraSessionToken)
        writer.endObject()
    }

    /**
     * The capacity is 37, which is 21 characters of prefix, 15 of "RtspStreamToken" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RtspStreamToken").append(')')
    }
}
