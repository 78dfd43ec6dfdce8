/*
 * Converts OpenEyeStreamPropertiesDataModel to and from a JSON object keyed by capitalized names.
 * fromJson fills nullable locals as keys arrive in any order and keeps a bit mask of which Boolean
 * keys were present. It then requires all seven strings and builds the object through the primary
 * constructor, or through Kotlin's default-arguments constructor, which is found by reflection and
 * cached. toJson writes all nine keys in a fixed order and rejects a null value.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class OpenEyeStreamPropertiesDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenEyeStreamPropertiesDataModel>() {
    /**
     * The position of each key sets the index that selectName returns, and the when branches in
     * fromJson rely on it, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VpnEndpoint",
            "DirectEndpoint", "Channel", "StreamName", "ProxyTokenKey", "ProxyTokenValue",
            "ProxyTokenExpirationTimeUtc", "ShouldRedistributeSvrFrames",
            "ShouldRedistributeSdCardFrames")

    /**
     * One adapter serves all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vpnEndpoint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "shouldRedistributeSvrFrames")

    /**
     * Set the first time the else branch of fromJson needs it and reused after that, while
     * Volatile makes the stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OpenEyeStreamPropertiesDataModel>? = null

    /**
     * The capacity 54 is exactly the length of the built text, 21 for the prefix, 32 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("OpenEyeStreamPropertiesDataModel").append(')') }

    override fun fromJson(reader: JsonReader): OpenEyeStreamPropertiesDataModel {
        var vpnEndpoint: String? = null
        var directEndpoint: String? = null
        var channel: String? = null
        var streamName: String? = null
        var proxyTokenKey: String? = null
        var proxyTokenValue: String? = null
        var proxyTokenExpirationTimeUtc: String? = null
        var shouldRedistributeSvrFrames: Boolean = false
        var shouldRedistributeSdCardFrames: Boolean = false
        // Starts with every bit set, and a set bit tells the defaults constructor to use the
        // Kotlin default for the parameter at that position, so bits 7 and 8 belong to the two
        // Boolean parameters.
        var mask_ = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any key throws at once through unexpectedNull, but an absent string
            // key is only detected after the whole object has been read.
            when (reader.selectName(options)) {
                0 -> {
                    vpnEndpoint = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("vpnEndpoint", "VpnEndpoint", reader)
                }
                1 -> {
                    directEndpoint = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("directEndpoint", "DirectEndpoint", reader)
                }
                2 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("channel", "Channel", reader)
                }
                3 -> {
                    streamName = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("streamName", "StreamName", reader)
                }
                4 -> {
                    proxyTokenKey = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("proxyTokenKey", "ProxyTokenKey", reader)
                }
                5 -> {
                    proxyTokenValue = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("proxyTokenValue", "ProxyTokenValue", reader)
                }
                6 -> {
                    proxyTokenExpirationTimeUtc = stringAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("proxyTokenExpirationTimeUtc",
                                    "ProxyTokenExpirationTimeUtc", reader)
                }
                7 -> {
                    shouldRedistributeSvrFrames = booleanAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("shouldRedistributeSvrFrames",
                                    "ShouldRedistributeSvrFrames", reader)

                    // Clears bit 7 so the value read here, not the default, reaches the
                    // constructor.
                    mask_ = mask_ and 0x80.inv()
                }
                8 -> {
                    shouldRedistributeSdCardFrames = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shouldRedistributeSdCardFrames",
                                "ShouldRedistributeSdCardFrames", reader)

                    // Clears bit 8 for the same reason, so with only this Boolean key present the
                    // mask ends as 0xfffffeff, which fails the check below and takes the
                    // reflective path.
                    mask_ = mask_ and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, whether it is a scalar, array or object,
                    // so that the next hasNext call sees a key.
                    reader.skipValue()
                }
            }
        }
        // Missing-key checks run only after endObject, and they throw for the first absent string
        // in declaration order.
        reader.endObject()
        // Both defaulted properties were read, so the primary constructor can be called directly.
        if (mask_ == 0xfffffe7f.toInt()) {
            // No parameter needs its default here, but each absent string still throws
            // missingProperty.
            @Suppress("UNCHECKED_CAST")
            return OpenEyeStreamPropertiesDataModel(
                vpnEndpoint ?: throw JsonUtil.missingProperty("vpnEndpoint", "VpnEndpoint",
                        reader),
                directEndpoint ?: throw JsonUtil.missingProperty("directEndpoint",
                        "DirectEndpoint", reader),
                channel ?: throw JsonUtil.missingProperty("channel", "Channel", reader),
                streamName ?: throw JsonUtil.missingProperty("streamName", "StreamName",
                    reader), proxyTokenKey ?: throw JsonUtil.missingProperty("proxyTokenKey",
                        "ProxyTokenKey", reader),
                proxyTokenValue ?: throw JsonUtil.missingProperty("proxyTokenValue",
                        "ProxyTokenValue", reader),
                proxyTokenExpirationTimeUtc ?: throw
                        JsonUtil.missingProperty("proxyTokenExpirationTimeUtc",
                        "ProxyTokenExpirationTimeUtc", reader),
                shouldRedistributeSvrFrames, shouldRedistributeSdCardFrames)

        } else {
            // The defaults constructor takes the nine values plus the int mask and a marker, and
            // these parameter types must match the model's declaration exactly or
            // getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OpenEyeStreamPropertiesDataModel> =
                this.constructorRef ?:
                    OpenEyeStreamPropertiesDataModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // The trailing null fills the marker slot, and for each parameter whose mask bit is
            // still set the constructor uses false in place of the local value passed.
            return localConstructor.newInstance(
                vpnEndpoint ?: throw JsonUtil.missingProperty("vpnEndpoint", "VpnEndpoint",
                        reader),
                directEndpoint ?: throw JsonUtil.missingProperty("directEndpoint",
                        "DirectEndpoint", reader),
                channel ?: throw JsonUtil.missingProperty("channel", "Channel", reader),
                streamName ?: throw JsonUtil.missingProperty("streamName", "StreamName",
                    reader), proxyTokenKey ?: throw JsonUtil.missingProperty("proxyTokenKey",
                        "ProxyTokenKey", reader),
                proxyTokenValue ?: throw JsonUtil.missingProperty("proxyTokenValue",
                        "ProxyTokenValue", reader),
                proxyTokenExpirationTimeUtc ?: throw
                        JsonUtil.missingProperty("proxyTokenExpirationTimeUtc",
                        "ProxyTokenExpirationTimeUtc", reader),
                shouldRedistributeSvrFrames, shouldRedistributeSdCardFrames,
                mask_, null)
        }
    }

    /**
     * A null value throws before anything is written, so the writer is left as it was.
     */
    override fun toJson(writer: JsonWriter, value: OpenEyeStreamPropertiesDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including Booleans that equal their defaults, in the same order as
        // the options list.
        writer.beginObject()
        writer.name("VpnEndpoint")
        stringAdapter.toJson(writer, value.vpnEndpoint)
        writer.name("DirectEndpoint")
        stringAdapter.toJson(writer, value.directEndpoint)
        writer.name("Channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("StreamName")
        stringAdapter.toJson(writer, value.streamName)
        writer.name("ProxyTokenKey")
        stringAdapter.toJson(writer, value.proxyTokenKey)
        writer.name("ProxyTokenValue")
        stringAdapter.toJson(writer, value.proxyTokenValue)
        writer.name("ProxyTokenExpirationTimeUtc")
        stringAdapter.toJson(writer, value.proxyTokenExpirationTimeUtc)
        writer.name("ShouldRedistributeSvrFrames")
        booleanAdapter.toJson(writer, value.shouldRedistributeSvrFrames)
        writer.name("ShouldRedistributeSdCardFrames")
        booleanAdapter.toJson(writer, value.shouldRedistributeSdCardFrames)
        writer.endObject()
    }
}
