/*
 * Converts WebRTCStreamEndpoint to and from JSON and supports its two constructor defaults. While
 * reading, fromJson clears one bit in an Int mask for each defaulted parameter whose key appears.
 * If both keys were present it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor through reflection and passes the mask so Kotlin fills in the missing
 * values. The reflective constructor is looked up once and cached in constructorRef. toJson writes
 * all five keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebRTCStreamEndpointJsonAdapter(moshi: Moshi) : JsonAdapter<WebRTCStreamEndpoint>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "SignalingServerUrl",
        "SignalingServerToken", "CameraAuthToken",
        "HalfDuplexReenableAudioDelayInMs",
        "MaxLoadTimeSeconds"
    )

    /**
     * Typed as nullable because signalingServerUrl accepts JSON null; unlike the other fields it
     * has no unexpectedNull check.
     */
    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "signalingServerUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "signalingServerToken")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "halfDuplexReenableAudioDelayMs"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "maxLoadingTimeSeconds"
    )

    /**
     * Caches the defaults constructor; Volatile makes a stored reference visible to other threads,
     * and a race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebRTCStreamEndpoint>? = null

    override fun fromJson(reader: JsonReader): WebRTCStreamEndpoint {
        // All bits start set, which means every parameter takes its default; bit 0
        // (signalingServerUrl) and bit 4 (maxLoadingTimeSeconds) are cleared when their keys are
        // read, and the other bits are never touched.
        var mask = -1
        reader.beginObject()
        var signalingServerUrl: String? = null
        var signalingServerToken: String? = null
        var cameraAuthToken: String? = null
        var halfDuplexReenableAudioDelayMs: Long? = null
        // The 0 is only a placeholder: if the key is absent, bit 4 stays set and the constructor
        // uses its default of -1 instead.
        var maxLoadingTimeSeconds: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signalingServerUrl = this.urlAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 0, so null is passed as the actual
                    // argument instead of taking the default.
                    mask = mask and 1.inv()
                }
                1 -> signalingServerToken = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signalingServerToken",
                        "SignalingServerToken", reader)
                2 -> cameraAuthToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cameraAuthToken", "CameraAuthToken", reader
                    )
                3 -> halfDuplexReenableAudioDelayMs = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "halfDuplexReenableAudioDelayMs", "HalfDuplexReenableAudioDelayInMs",
                        reader
                    )
                4 -> {
                    maxLoadingTimeSeconds = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "maxLoadingTimeSeconds", "MaxLoadTimeSeconds", reader
                        )
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and 1.inv() and 0x10.inv() equals the inverse of 0x11, which is -18, so this branch
        // runs only when both defaulted keys appeared and no default is needed.
        if (mask == -18) {
            return WebRTCStreamEndpoint(
                signalingServerUrl,
                signalingServerToken ?: throw Util.missingProperty(
                    "signalingServerToken", "SignalingServerToken", reader
                ),
                cameraAuthToken ?: throw Util.missingProperty(
                    "cameraAuthToken", "CameraAuthToken", reader
                ),
                halfDuplexReenableAudioDelayMs ?: throw Util.missingProperty(
                    "halfDuplexReenableAudioDelayMs",
                    "HalfDuplexReenableAudioDelayInMs", reader
                ),
                maxLoadingTimeSeconds!!
            )
        } else {
            // Example: JSON with SignalingServerUrl but no MaxLoadTimeSeconds leaves the mask at
            // -2; bit 4 is still set, so the defaults constructor ignores the placeholder 0 and
            // uses -1.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the five fields, then the Int mask and c_2.DEFAULT_CONSTRUCTOR_MARKER. It must
                // match the data class's constructor shape, or the lookup fails.
                localConstructor = WebRTCStreamEndpoint::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Integer.TYPE,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter; required fields are still checked in
            // argument order, with the token first.
            val instance = localConstructor.newInstance(
                signalingServerUrl,
                signalingServerToken ?: throw Util.missingProperty(
                    "signalingServerToken", "SignalingServerToken", reader
                ),
                cameraAuthToken ?: throw Util.missingProperty(
                    "cameraAuthToken", "CameraAuthToken", reader
                ),
                halfDuplexReenableAudioDelayMs ?: throw Util.missingProperty(
                    "halfDuplexReenableAudioDelayMs",
                    "HalfDuplexReenableAudioDelayInMs", reader
                ),
                maxLoadingTimeSeconds, mask, null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: WebRTCStreamEndpoint?) {
        // Only non-null input is accepted; wrap the adapter with nullSafe to allow null values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("SignalingServerUrl")
        urlAdapter.toJson(writer, value.signalingServerUrl)
        writer.name("SignalingServerToken")
        stringAdapter.toJson(writer, value.signalingServerToken)
        writer.name("CameraAuthToken")
        stringAdapter.toJson(writer, value.cameraAuthToken)
        writer.name("HalfDuplexReenableAudioDelayInMs")
        longAdapter.toJson(writer, value.halfDuplexReenableAudioDelayMs)
        writer.name("MaxLoadTimeSeconds")
        intAdapter.toJson(writer, value.maxLoadingTimeSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 0x2a is 42, the exact length of "GeneratedJsonAdapter(" (21 characters) plus
        // "WebRTCStreamEndpoint" (20) plus the closing parenthesis.
        val sb = StringBuilder(0x2a)
        sb.append("GeneratedJsonAdapter(").append("WebRTCStreamEndpoint").append(')')
        return sb.toString()
    }
}
