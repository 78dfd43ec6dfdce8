/*
 * Models the Wi-Fi credentials sent to two kinds of video device as a sealed hierarchy. Its two
 * data classes carry the same four fields, and each turns itself into JSON through a converter
 * held by the base class. The password goes out under the JSON key "key" and the encryption flag
 * under "keyEncrypted".
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.model

import app.json.JsonConverter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class VideoDeviceLanveVia {

    abstract val password: String

    /**
     * Each instance builds its own converter; since it is not a constructor parameter, the JSON
     * adapters neither read nor write it.
     */
    protected val serializer = JsonConverter()

    @JsonClass(generateAdapter = true)
    data class ChiconyDevicesLanveVia(

        @Json(name = "SSID")
        val ssid: String,

        @Json(name = "key")
        override val password: String,

        @Json(name = "encryptionType")
        val encryptionType: String,

        @Json(name = "keyEncrypted")
        val isPasswordEncrypted: Boolean,

        ) : VideoDeviceLanveVia() {

        override fun toJson(): String {
            // If the converter returns null, the literal empty object "{}" is returned instead, so
            // callers always receive a non-null string.
            return serializer.toJson(this, ChiconyDevicesLanveVia::class.java) ?: "{}"
        }
    }

    @JsonClass(generateAdapter = true)
    data class FusionDevicesLanveVia(

        @Json(name = "SSID")
        val ssid: String,

        @Json(name = "key")
        override val password: String,

        @Json(name = "encryptionType")
        val encryptionType: String,

        @Json(name = "keyEncrypted")
        val isPasswordEncrypted: Boolean,

        ) : VideoDeviceLanveVia() {

        override fun toJson(): String {
            // Same null fallback as the other subtype: a null from the converter becomes "{}".
            return serializer.toJson(this, FusionDevicesLanveVia::class.java) ?: "{}"
        }
    }

    abstract fun toJson(): String

    companion object
}
