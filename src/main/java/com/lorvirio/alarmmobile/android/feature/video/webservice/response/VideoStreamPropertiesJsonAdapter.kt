/*
 * Turns a JSON object into VideoStreamProperties and back, field by field, without reflection.
 * fromJson walks the object once, matches each key against the fixed options table and stores the
 * decoded value in a local. After the object closes, it checks that all five values arrived and
 * then builds the instance. toJson writes the same five keys in declaration order. The three
 * string fields share one String adapter, and the long and int fields each have their own, all
 * taken from the Moshi instance when the adapter is built.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoStreamPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoStreamProperties>() {
    /**
     * Key order here fixes the indexes that selectName returns, so the branches in fromJson (0 for
     * SignalingServerUrl through 4 for MaxLoadingTimeSeconds) must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("SignalingServerUrl", "SignalingServerToken", "CameraAuthToken",
            "HalfDuplexReenableAudioDelayMs", "MaxLoadingTimeSeconds")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "signalingServerUrl")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "halfDuplexReenableAudioDelayMs")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxLoadingTimeSeconds")

    override fun fromJson(reader: JsonReader): VideoStreamProperties {
        reader.beginObject()
        // Locals start as null so that after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var signalingServerUrl: String? = null
        var signalingServerToken: String? = null
        var cameraAuthToken: String? = null
        var halfDuplexReenableAudioDelayMs: Long? = null
        var maxLoadingTimeSeconds: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signalingServerUrl = stringAdapter.fromJson(reader)
                    // A key that is present but whose value decodes to null is rejected here with
                    // unexpectedNull, which is a different error from the missingProperty raised
                    // for an absent key.
                    if (signalingServerUrl == null) {
                        throw Util.unexpectedNull("signalingServerUrl", "SignalingServerUrl", reader)
                    }
                }
                1 -> {
                    signalingServerToken = stringAdapter.fromJson(reader)
                    if (signalingServerToken == null) {
                        throw Util.unexpectedNull("signalingServerToken", "SignalingServerToken", reader)
                    }
                }
                2 -> {
                    cameraAuthToken = stringAdapter.fromJson(reader)
                    if (cameraAuthToken == null) {
                        throw Util.unexpectedNull("cameraAuthToken", "CameraAuthToken", reader)
                    }
                }
                3 -> {
                    halfDuplexReenableAudioDelayMs = longAdapter.fromJson(reader)
                    if (halfDuplexReenableAudioDelayMs == null) {
                        throw Util.unexpectedNull("halfDuplexReenableAudioDelayMs",
                            "HalfDuplexReenableAudioDelayMs", reader)
                    }
                }
                4 -> {
                    maxLoadingTimeSeconds = intAdapter.fromJson(reader)
                    if (maxLoadingTimeSeconds == null) {
                        throw Util.unexpectedNull("maxLoadingTimeSeconds", "MaxLoadingTimeSeconds",
                            reader)
                    }
                }
                -1 -> {
                    // Keys outside the options table return -1; both the name and the value are
                    // skipped, so unknown fields are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject and in declaration order, so the first missing
        // required key is the one reported.
        if (signalingServerUrl == null) {
            throw Util.missingProperty("signalingServerUrl", "SignalingServerUrl", reader)
        }
        if (signalingServerToken == null) {
            throw Util.missingProperty("signalingServerToken", "SignalingServerToken", reader)
        }
        if (cameraAuthToken == null) {
            throw Util.missingProperty("cameraAuthToken", "CameraAuthToken", reader)
        }
        if (halfDuplexReenableAudioDelayMs == null) {
            throw Util.missingProperty("halfDuplexReenableAudioDelayMs",
                "HalfDuplexReenableAudioDelayMs", reader)
        }
        if (maxLoadingTimeSeconds == null) {
            throw Util.missingProperty("maxLoadingTimeSeconds", "MaxLoadingTimeSeconds", reader)
        }
        return VideoStreamProperties(
            signalingServerUrl = signalingServerUrl,
            signalingServerToken = signalingServerToken,
            cameraAuthToken = cameraAuthToken,
            halfDuplexReenableAudioDelayMs = halfDuplexReenableAudioDelayMs,
            maxLoadingTimeSeconds = maxLoadingTimeSeconds
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoStreamProperties?) {
        // The adapter never writes a JSON null itself; callers that may pass null must use the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SignalingServerUrl")
        stringAdapter.toJson(writer, value.signalingServerUrl)
        writer.name("SignalingServerToken")
        stringAdapter.toJson(writer, value.signalingServerToken)
        writer.name("CameraAuthToken")
        stringAdapter.toJson(writer, value.cameraAuthToken)
        writer.name("HalfDuplexReenableAudioDelayMs")
        longAdapter.toJson(writer, value.halfDuplexReenableAudioDelayMs)
        writer.name("MaxLoadingTimeSeconds")
        intAdapter.toJson(writer, value.maxLoadingTimeSeconds)
        writer.endObject()
    }

    /**
     * Returns a fixed label identifying the target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoStreamProperties)"
    }
}
