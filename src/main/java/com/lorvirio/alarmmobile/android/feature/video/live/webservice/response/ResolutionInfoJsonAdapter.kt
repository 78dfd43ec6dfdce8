/*
 * Converts ResolutionInfo to and from a JSON object with Moshi. fromJson fills nullable locals
 * from recognized keys and skips unknown ones. Only after the closing brace does it check that
 * every required value arrived, so a missing key and an explicit null fail with different errors.
 * BitRate is the one optional value: null and absence both yield null. toJson writes all six keys
 * in the order of options.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ResolutionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResolutionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Height", "Width", "FrameRate",
        "BitRate", "ResolutionName", "StreamId")

    /**
     * A single non-null Int adapter reads and writes Height, Width, FrameRate and StreamId.
     */
    private val heightAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val bitRateAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bitRate")

    private val resolutionNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resolutionName")

    override fun fromJson(reader: JsonReader): ResolutionInfo {
        var height: Int? = null
        var width: Int? = null
        var frameRate: Int? = null
        var bitRate: Int? = null
        var resolutionName: String? = null
        var streamId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    height = heightAdapter.fromJson(reader)
                    // A null value for a required key throws at once, while the missingProperty
                    // checks below catch keys that never appeared.
                    if (height == null) {
                        throw JsonUtil.unexpectedNull("height", "Height", reader)
                    }
                }
                1 -> {
                    width = heightAdapter.fromJson(reader)
                    if (width == null) {
                        throw JsonUtil.unexpectedNull("width", "Width", reader)
                    }
                }

                2 -> {
                    frameRate = heightAdapter.fromJson(reader)
                    if (frameRate == null) {
                        throw JsonUtil.unexpectedNull("frameRate", "FrameRate", reader)
                    }
                }

                // There is no null check here because null is a valid BitRate; a repeated key can
                // also replace an earlier number with null.
                3 ->
                    bitRate = bitRateAdapter.fromJson(reader)

                4 -> {
                    resolutionName = resolutionNameAdapter.fromJson(reader)
                    if (resolutionName == null) {
                        throw JsonUtil.unexpectedNull("resolutionName", "ResolutionName", reader)
                    }
                }

                5 -> {
                    streamId = heightAdapter.fromJson(reader)
                    if (streamId == null) {
                        throw JsonUtil.unexpectedNull("streamId", "StreamId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"Height":720,"Width":1280,"FrameRate":15,"ResolutionName":"HD","StreamId":1}
        // builds a ResolutionInfo with bitRate null, while dropping "StreamId" throws
        // missingProperty instead.
        return ResolutionInfo(
            height = height ?: throw JsonUtil.missingProperty("height", "Height", reader),
            width = width ?: throw JsonUtil.missingProperty("width", "Width", reader),
            frameRate = frameRate ?: throw JsonUtil.missingProperty("frameRate", "FrameRate", reader),
            bitRate = bitRate,
            resolutionName = resolutionName ?: throw JsonUtil.missingProperty("resolutionName", "ResolutionName", reader),
            streamId = streamId ?: throw JsonUtil.missingProperty("streamId", "StreamId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResolutionInfo?) {
        if (value_ == null) {
            // A null argument throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Height")
        heightAdapter.toJson(writer, value_.height)
        writer.name("Width")
        heightAdapter.toJson(writer, value_.width)
        writer.name("FrameRate")
        heightAdapter.toJson(writer, value_.frameRate)
        writer.name("BitRate")
        // BitRate is written through the nullable adapter, so a null bitRate is handed to the
        // writer rather than rejected.
        bitRateAdapter.toJson(writer, value_.bitRate)
        writer.name("ResolutionName")
        resolutionNameAdapter.toJson(writer, value_.resolutionName)
        writer.name("StreamId")
        heightAdapter.toJson(writer, value_.streamId)
        writer.endObject()
    }

    /**
     * A capacity of 36 is 21 + 14 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResolutionInfo").append(')')
    }
}
