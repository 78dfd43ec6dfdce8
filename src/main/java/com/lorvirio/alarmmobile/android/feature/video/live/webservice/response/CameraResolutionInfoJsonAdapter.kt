/*
 * Converts CameraResolutionInfo to and from JSON with Moshi, reading the four capitalized names in
 * any order through per-field adapters built once from the Moshi instance. fromJson fills nullable
 * locals while scanning the object and then requires each one to be present, while toJson writes
 * the fields in a fixed order. An explicit JSON null and a missing field both throw, but with
 * different errors, and unknown names are skipped.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class CameraResolutionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CameraResolutionInfo>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 3
     * depend on this order, and -1 means no name matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeviceId",
        "CurrentlySelectedResolution",
        "ResolutionInfos",
        "RtspStreamTokens"
    )
    /**
     * Adapters are resolved once at construction with no qualifier annotations and reused for
     * every read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "deviceId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currentlySelectedResolution"
    )

    /**
     * The list type is built with Types.newParameterizedType because a class literal alone cannot
     * carry the ResolutionInfo element type.
     */
    private val resolutionInfosAdapter: JsonAdapter<List<ResolutionInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ResolutionInfo::class.java),
        emptySet(),
        "resolutionInfos"
    )

    private val rtspStreamTokensAdapter: JsonAdapter<List<RtspStreamToken>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RtspStreamToken::class.java),
        emptySet(),
        "rtspStreamTokens"
    )

    override fun fromJson(reader: JsonReader): CameraResolutionInfo {
        // Locals start as null so that a null after the loop means the name never appeared; a
        // repeated name overwrites the earlier value.
        var deviceId: Int? = null
        var currentlySelectedResolution: String? = null
        var resolutionInfos: List<ResolutionInfo>? = null
        var rtspStreamTokens: List<RtspStreamToken>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal JSON null throws unexpectedNull at once, naming both the Kotlin
                // property and the JSON key.
                0 -> deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "deviceId",
                    "DeviceId",
                    reader
                )
                1 -> currentlySelectedResolution = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "currentlySelectedResolution",
                        "CurrentlySelectedResolution",
                        reader
                    )
                2 -> resolutionInfos = resolutionInfosAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "resolutionInfos",
                    "ResolutionInfos",
                    reader
                )
                3 -> rtspStreamTokens = rtspStreamTokensAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "rtspStreamTokens",
                    "RtspStreamTokens",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field still null here was absent and is reported through missingProperty; arguments
        // are checked in order, so an object holding only DeviceId fails on
        // CurrentlySelectedResolution first.
        return CameraResolutionInfo(
            deviceId = deviceId ?: throw JsonUtil.missingProperty("deviceId", "DeviceId", reader),
            currentlySelectedResolution = currentlySelectedResolution
                ?: throw JsonUtil.missingProperty(
                    "currentlySelectedResolution",
                    "CurrentlySelectedResolution",
                    reader
                ),
            resolutionInfos = resolutionInfos
                ?: throw JsonUtil.missingProperty("resolutionInfos", "ResolutionInfos", reader),
            rtspStreamTokens = rtspStreamTokens
                ?: throw JsonUtil.missingProperty("rtspStreamTokens", "RtspStreamTokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CameraResolutionInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as options, so the output can be read back by
        // fromJson.
        writer.beginObject()
        writer.name("DeviceId")
        intAdapter.toJson(writer, value_.deviceId)
        writer.name("CurrentlySelectedResolution")
        stringAdapter.toJson(writer, value_.currentlySelectedResolution)
        writer.name("ResolutionInfos")
        resolutionInfosAdapter.toJson(writer, value_.resolutionInfos)
        writer.name("RtspStreamTokens")
        rtspStreamTokensAdapter.toJson(writer, value_.rtspStreamTokens)
        writer.endObject()
    }

    /**
     * The 42 passed to buildString is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CameraResolutionInfo").append(')')
    }
}
