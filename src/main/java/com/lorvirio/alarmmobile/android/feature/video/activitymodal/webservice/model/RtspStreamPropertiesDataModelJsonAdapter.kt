/*
 * Converts RtspStreamPropertiesDataModel to and from JSON with Moshi, using the same capitalized
 * keys as the model's @Json names. fromJson walks the object once, matching each key by index
 * against options and storing its value in a nullable local. It then builds the model, throwing
 * where a required key was missing or held null. toJson writes all thirteen keys in a fixed order
 * through the same per-type adapters, which are looked up once in the constructor and reused for
 * every call.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class RtspStreamPropertiesDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtspStreamPropertiesDataModel>() {
    /**
     * The order of these names fixes the indices that selectName returns: BufferVpnStreamingInMs
     * is 0 and VpnForcedDelayMs is 12. Inserting or reordering a name therefore requires
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BufferVpnStreamingInMs",
        "BufferDirectStreamingInMs", "DynamicProxyUrl", "DynamicDirectUrl",
        "DirectConnectionMayWork", "DynamicPlaybackUrlFormatStrings", "Login", "Password",
        "PlaybackUrlDateTimeFormat", "PlaybackUrlTimeZone", "SessionTokenExpirationTimeUtc",
        "SupportsFullDuplex", "VpnForcedDelayMs")

    /**
     * One Int adapter serves all three int fields, even though it is requested with the first
     * field's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "bufferVpnStreamingInMs")

    /**
     * Both string adapters are looked up for String. The difference lies in fromJson, where only
     * values read through stringAdapter are checked for null and rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dynamicProxyUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "dynamicDirectUrl")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "directConnectionMayWork")

    /**
     * Requested as List<DynamicPlaybackUrlFormatStringMapDataModel> so that Moshi supplies a
     * collection adapter, which reads each element with that class's own adapter.
     */
    private val listAdapter: JsonAdapter<List<DynamicPlaybackUrlFormatStringMapDataModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DynamicPlaybackUrlFormatStringMapDataModel::class.java), emptySet(),
            "dynamicPlaybackUrlFormatStrings")

    /**
     * Each local starts as null, so after the loop null means the key never appeared. A required
     * key that appears with JSON null throws unexpectedNull at once. For DynamicProxyUrl, Login,
     * Password and SessionTokenExpirationTimeUtc, a JSON null is kept. If a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RtspStreamPropertiesDataModel {
        var bufferVpnStreamingInMs: Int? = null
        var bufferDirectStreamingInMs: Int? = null
        var dynamicProxyUrl: String? = null
        var dynamicDirectUrl: String? = null
        var directConnectionMayWork: Boolean? = null
        var dynamicPlaybackUrlFormatStrings: List<DynamicPlaybackUrlFormatStringMapDataModel>? =
            null
        var login: String? = null
        var password: String? = null
        var playbackUrlDateTimeFormat: String? = null
        var playbackUrlTimeZone: String? = null
        var sessionTokenExpirationTimeUtc: String? = null
        var supportsFullDuplex: Boolean? = null
        var vpnForcedDelayMs: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For example, {"BufferVpnStreamingInMs": null} throws here, naming both the
                // property and the JSON key, instead of waiting for the missingProperty check
                // after the loop.
                0 -> bufferVpnStreamingInMs = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("bufferVpnStreamingInMs",
                        "BufferVpnStreamingInMs", reader)

                1 -> bufferDirectStreamingInMs = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("bufferDirectStreamingInMs",
                        "BufferDirectStreamingInMs", reader)

                2 -> dynamicProxyUrl = nullableStringAdapter.fromJson(reader)
                // A JSON null is rejected here, unlike DynamicProxyUrl above, because the model
                // declares this URL non-null.
                3 -> dynamicDirectUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("dynamicDirectUrl", "DynamicDirectUrl",
                        reader)

                4 -> directConnectionMayWork = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("directConnectionMayWork",
                        "DirectConnectionMayWork", reader)

                // An empty JSON array is accepted and yields an empty list; only a null or absent
                // value fails.
                5 -> dynamicPlaybackUrlFormatStrings = listAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("dynamicPlaybackUrlFormatStrings",
                        "DynamicPlaybackUrlFormatStrings", reader)

                6 -> login = nullableStringAdapter.fromJson(reader)
                7 -> password = nullableStringAdapter.fromJson(reader)
                8 -> playbackUrlDateTimeFormat = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("playbackUrlDateTimeFormat",
                        "PlaybackUrlDateTimeFormat", reader)

                9 -> playbackUrlTimeZone = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("playbackUrlTimeZone", "PlaybackUrlTimeZone",
                        reader)

                10 -> sessionTokenExpirationTimeUtc = nullableStringAdapter.fromJson(reader)
                11 -> supportsFullDuplex = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("supportsFullDuplex", "SupportsFullDuplex",
                        reader)

                12 -> vpnForcedDelayMs = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("vpnForcedDelayMs", "VpnForcedDelayMs",
                        reader)
            }
        }
        reader.endObject()
        // Any required field still null at this point was absent from the JSON. missingProperty
        // reports both the Kotlin property name and the JSON key. Nullable fields pass through as
        // null when their keys were absent.
        return RtspStreamPropertiesDataModel(
                bufferVpnStreamingInMs = bufferVpnStreamingInMs
                    ?: throw JsonUtil.missingProperty("bufferVpnStreamingInMs",
                        "BufferVpnStreamingInMs", reader),
                bufferDirectStreamingInMs = bufferDirectStreamingInMs
                    ?: throw JsonUtil.missingProperty("bufferDirectStreamingInMs",
                        "BufferDirectStreamingInMs", reader),
                dynamicProxyUrl = dynamicProxyUrl,
                dynamicDirectUrl = dynamicDirectUrl
                    ?: throw JsonUtil.missingProperty("dynamicDirectUrl", "DynamicDirectUrl",
                        reader),
                directConnectionMayWork = directConnectionMayWork
                    ?: throw JsonUtil.missingProperty("directConnectionMayWork",
                        "DirectConnectionMayWork", reader),
                dynamicPlaybackUrlFormatStrings = dynamicPlaybackUrlFormatStrings
                    ?: throw JsonUtil.missingProperty("dynamicPlaybackUrlFormatStrings",
                        "DynamicPlaybackUrlFormatStrings", reader),
                login = login,
                password = password,
                playbackUrlDateTimeFormat = playbackUrlDateTimeFormat
                    ?: throw JsonUtil.missingProperty("playbackUrlDateTimeFormat",
                        "PlaybackUrlDateTimeFormat", reader),
                playbackUrlTimeZone = playbackUrlTimeZone
                    ?: throw JsonUtil.missingProperty("playbackUrlTimeZone",
                        "PlaybackUrlTimeZone", reader),
                sessionTokenExpirationTimeUtc = sessionTokenExpirationTimeUtc,
                supportsFullDuplex = supportsFullDuplex
                    ?: throw JsonUtil.missingProperty("supportsFullDuplex", "SupportsFullDuplex",
                        reader),
                vpnForcedDelayMs = vpnForcedDelayMs
                    ?: throw JsonUtil.missingProperty("vpnForcedDelayMs", "VpnForcedDelayMs",
                        reader)
            )
    }

    /**
     * A null model is refused here instead of being written. The nullable fields inside the model
     * are still passed to nullableStringAdapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: RtspStreamPropertiesDataModel?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to " + "write nullable " + "values.")
        }
        // Keys are written in the same order as options, each name immediately followed by its
        // value, as JsonWriter requires inside an object.
        writer.beginObject()
        writer.name("BufferVpnStreamingInMs")
        intAdapter.toJson(writer, value_.bufferVpnStreamingInMs)
        writer.name("BufferDirectStreamingInMs")
        intAdapter.toJson(writer, value_.bufferDirectStreamingInMs)
        writer.name("DynamicProxyUrl")
        nullableStringAdapter.toJson(writer, value_.dynamicProxyUrl)
        writer.name("DynamicDirectUrl")
        stringAdapter.toJson(writer, value_.dynamicDirectUrl)
        writer.name("DirectConnectionMayWork")
        booleanAdapter.toJson(writer, value_.directConnectionMayWork)
        writer.name("DynamicPlaybackUrlFormatStrings")
        listAdapter.toJson(writer, value_.dynamicPlaybackUrlFormatStrings)
        writer.name("Login")
        nullableStringAdapter.toJson(writer, value_.login)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("PlaybackUrlDateTimeFormat")
        stringAdapter.toJson(writer, value_.playbackUrlDateTimeFormat)
        writer.name("PlaybackUrlTimeZone")
        stringAdapter.toJson(writer, value_.playbackUrlTimeZone)
        writer.name("SessionTokenExpirationTimeUtc")
        nullableStringAdapter.toJson(writer, value_.sessionTokenExpirationTimeUtc)
        writer.name("SupportsFullDuplex")
        booleanAdapter.toJson(writer, value_.supportsFullDuplex)
        writer.name("VpnForcedDelayMs")
        intAdapter.toJson(writer, value_.vpnForcedDelayMs)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type; it holds no per-instance state.
     */
    override fun toString(): String =
        StringBuilder(51).append("GeneratedJsonAdapter(").append("RtspStreamPropertiesDataModel")
            .append(')').toString()
}
