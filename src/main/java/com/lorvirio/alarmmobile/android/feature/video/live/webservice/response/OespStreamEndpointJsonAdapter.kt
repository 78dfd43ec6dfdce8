/*
 * Converts OespStreamEndpoint objects to and from JSON objects with capitalized keys, using Moshi.
 * fromJson collects each recognized key into a local variable. It builds the object through one of
 * two constructors, depending on whether StreamQualityRetrievalResult was seen. It then copies
 * every other value that was read onto the new instance's mutable properties, so keys that are
 * absent keep the instance's own values. toJson writes all twelve keys in one fixed order, and the
 * nested adapters and the cached constructor are created once per adapter and reused across calls.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import app.camera.presentation.ResolutionCheckResult
import java.lang.reflect.Constructor

class OespStreamEndpointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OespStreamEndpoint>() {
    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep the same order; for example, "Channel" is index 3 and "SupportsDownstreamAudio" is
     * index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StreamQualityRetrievalResult",
        "VpnEndpoint",
        "DirectEndpoint",
        "Channel",
        "StreamName",
        "ProxyTokenKey",
        "ProxyTokenValue",
        "ProxyTokenExpirationTimeUtc",
        "SupportsDownstreamAudio",
        "SupportsUpstreamAudio",
        "ShouldRedistributeSvrFrames",
        "ShouldRedistributeSdCardFrames"
    )

    /**
     * The nested StreamQualityRetrievalResult object is delegated to whatever adapter Moshi
     * resolves for ResolutionCheckResult.
     */
    private val streamQualityRetrievalResultAdapter: JsonAdapter<ResolutionCheckResult> =
        moshi.adapter(ResolutionCheckResult::class.java, emptySet(), "streamQualityRetrievalResult")

    /**
     * One String adapter serves all seven string keys, VpnEndpoint through
     * ProxyTokenExpirationTimeUtc, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vpnEndpoint")

    /**
     * This Boolean adapter is reused for all four flag keys, indexes 8 to 11, not only for
     * SupportsDownstreamAudio.
     */
    private val supportsDownstreamAudioAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "supportsDownstreamAudio")

    @Volatile
    private var cachedConstructor: Constructor<OespStreamEndpoint>? = null

    /**
     * Each local stays null until its key appears, and a later duplicate key overwrites an earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): OespStreamEndpoint {
        var streamQualityRetrievalResult: ResolutionCheckResult? = null
        var vpnEndpoint: String? = null
        var directEndpoint: String? = null
        var channel: String? = null
        var streamName: String? = null
        var proxyTokenKey: String? = null
        var proxyTokenValue: String? = null
        var proxyTokenExpirationTimeUtc: String? = null
        var supportsDownstreamAudio: Boolean? = null
        var supportsUpstreamAudio: Boolean? = null
        var shouldRedistributeSvrFrames: Boolean? = null
        var shouldRedistributeSdCardFrames: Boolean? = null
        // Bit 0 set means "use the constructor default for streamQualityRetrievalResult". Only
        // index 0 clears it, so after the loop mask is either -1 (key absent) or -2 (key read).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name then value, so extra fields in the body do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    streamQualityRetrievalResult = streamQualityRetrievalResultAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, whereas an absent key falls back to
                    // the constructor default.
                    if (streamQualityRetrievalResult == null) {
                        throw JsonUtil.unexpectedNull("streamQualityRetrievalResult", "StreamQualityRetrievalResult", reader)
                    }
                    // -2 is all ones except bit 0, so the and clears only the
                    // streamQualityRetrievalResult bit.
                    mask = mask and -2
                }

                1 -> {
                    vpnEndpoint = stringAdapter.fromJson(reader)
                    // A null for any string or flag key throws, but a missing key only leaves its
                    // local null, to be handled after construction.
                    if (vpnEndpoint == null) {
                        throw JsonUtil.unexpectedNull("vpnEndpoint", "VpnEndpoint", reader)
                    }
                }

                2 -> {
                    directEndpoint = stringAdapter.fromJson(reader)
                    if (directEndpoint == null) {
                        throw JsonUtil.unexpectedNull("directEndpoint", "DirectEndpoint", reader)
                    }
                }

                3 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw JsonUtil.unexpectedNull("channel", "Channel", reader)
                    }
                }

                4 -> {
                    streamName = stringAdapter.fromJson(reader)
                    if (streamName == null) {
                        throw JsonUtil.unexpectedNull("streamName", "StreamName", reader)
                    }
                }

                5 -> {
                    proxyTokenKey = stringAdapter.fromJson(reader)
                    if (proxyTokenKey == null) {
                        throw JsonUtil.unexpectedNull("proxyTokenKey", "ProxyTokenKey", reader)
                    }
                }

                6 -> {
                    proxyTokenValue = stringAdapter.fromJson(reader)
                    if (proxyTokenValue == null) {
                        throw JsonUtil.unexpectedNull("proxyTokenValue", "ProxyTokenValue", reader)
                    }
                }

                7 -> {
                    proxyTokenExpirationTimeUtc = stringAdapter.fromJson(reader)
                    if (proxyTokenExpirationTimeUtc == null) {
                        throw JsonUtil.unexpectedNull(
                            "proxyTokenExpirationTimeUtc",
                            "ProxyTokenExpirationTimeUtc",
                            reader
                        )
                    }
                }

                8 -> {
                    supportsDownstreamAudio = supportsDownstreamAudioAdapter.fromJson(reader)
                    if (supportsDownstreamAudio == null) {
                        throw JsonUtil.unexpectedNull(
                            "supportsDownstreamAudio",
                            "SupportsDownstreamAudio",
                            reader
                        )
                    }
                }

                9 -> {
                    supportsUpstreamAudio = supportsDownstreamAudioAdapter.fromJson(reader)
                    if (supportsUpstreamAudio == null) {
                        throw JsonUtil.unexpectedNull("supportsUpstreamAudio", "SupportsUpstreamAudio", reader)
                    }
                }

                10 -> {
                    shouldRedistributeSvrFrames = supportsDownstreamAudioAdapter.fromJson(reader)
                    if (shouldRedistributeSvrFrames == null) {
                        throw JsonUtil.unexpectedNull(
                            "shouldRedistributeSvrFrames",
                            "ShouldRedistributeSvrFrames",
                            reader
                        )
                    }
                }

                11 -> {
                    shouldRedistributeSdCardFrames = supportsDownstreamAudioAdapter.fromJson(reader)
                    if (shouldRedistributeSdCardFrames == null) {
                        throw JsonUtil.unexpectedNull(
                            "shouldRedistributeSdCardFrames",
                            "ShouldRedistributeSdCardFrames",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: a body containing StreamQualityRetrievalResult yields mask -2 and the
        // one-argument constructor; a body without it keeps mask -1 and takes the reflective
        // branch.
        val instance = if (mask == -2) {
            OespStreamEndpoint(
                streamQualityRetrievalResult as ResolutionCheckResult
            )
        } else {
            // Kotlin's default-argument constructor takes the parameter, the bit mask and a
            // marker. With bit 0 set, it ignores the null passed for streamQualityRetrievalResult
            // and uses the declared default instead.
            val localConstructor: Constructor<OespStreamEndpoint> = cachedConstructor
                ?: OespStreamEndpoint::class.java.getDeclaredConstructor(ResolutionCheckResult::class.java,Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            localConstructor.newInstance(
                streamQualityRetrievalResult,
                mask,
                null
            )
        }.apply {
            // Only keys that were read replace a property; for the others, the elvis reassigns the
            // value the instance already had. For example, a body with only "Channel":"2" changes
            // channel and nothing else.
            this.vpnEndpoint = vpnEndpoint ?: this.vpnEndpoint
            this.directEndpoint = directEndpoint ?: this.directEndpoint
            this.channel = channel ?: this.channel
            this.streamName = streamName ?: this.streamName
            this.proxyTokenKey = proxyTokenKey ?: this.proxyTokenKey
            this.proxyTokenValue = proxyTokenValue ?: this.proxyTokenValue
            this.proxyTokenExpirationTimeUtc =
                proxyTokenExpirationTimeUtc ?: this.proxyTokenExpirationTimeUtc
            this.supportsDownstreamAudio = supportsDownstreamAudio ?: this.supportsDownstreamAudio
            this.supportsUpstreamAudio = supportsUpstreamAudio ?: this.supportsUpstreamAudio
            this.shouldRedistributeSvrFrames =
                shouldRedistributeSvrFrames ?: this.shouldRedistributeSvrFrames
            this.shouldRedistributeSdCardFrames =
                shouldRedistributeSdCardFrames ?: this.shouldRedistributeSdCardFrames
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: OespStreamEndpoint?) {
        // A null argument throws instead of writing JSON null; callers who want null output must
        // wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and each value goes through the same
        // adapter that reads it.
        writer.name("StreamQualityRetrievalResult")
        this.streamQualityRetrievalResultAdapter.toJson(writer, value_.streamQualityRetrievalResult)
        writer.name("VpnEndpoint")
        this.stringAdapter.toJson(writer, value_.vpnEndpoint)
        writer.name("DirectEndpoint")
        this.stringAdapter.toJson(writer, value_.directEndpoint)
        writer.name("Channel")
        this.stringAdapter.toJson(writer, value_.channel)
        writer.name("StreamName")
        this.stringAdapter.toJson(writer, value_.streamName)
        writer.name("ProxyTokenKey")
        this.stringAdapter.toJson(writer, value_.proxyTokenKey)
        writer.name("ProxyTokenValue")
        this.stringAdapter.toJson(writer, value_.proxyTokenValue)
        writer.name("ProxyTokenExpirationTimeUtc")
        this.stringAdapter.toJson(writer, value_.proxyTokenExpirationTimeUtc)
        writer.name("SupportsDownstreamAudio")
        this.supportsDownstreamAudioAdapter.toJson(writer, value_.supportsDownstreamAudio)
        writer.name("SupportsUpstreamAudio")
        this.supportsDownstreamAudioAdapter.toJson(writer, value_.supportsUpstreamAudio)
        writer.name("ShouldRedistributeSvrFrames")
        this.supportsDownstreamAudioAdapter.toJson(writer, value_.shouldRedistributeSvrFrames)
        writer.name("ShouldRedistributeSdCardFrames")
        this.supportsDownstreamAudioAdapter.toJson(writer, value_.shouldRedistributeSdCardFrames)
        writer.endObject()
    }

    /**
     * A capacity of 40 matches the result exactly: 21 characters of "GeneratedJsonAdapter(", 18 of
     * "OespStreamEndpoint" and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OespStreamEndpoint").append(')')
    }
}
