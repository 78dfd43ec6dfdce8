/*
 * Describes the JSON shape of a device lookup response, whose traits object carries a connectivity
 * status and a camera enabled flag under dotted key names.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class DeviceTrait {

    @JsonClass(generateAdapter = true)
    data class DeviceResponse(val traits: Traits) {
        /**
         * Both traits are nullable, so Moshi leaves either one null when its key is missing.
         */
        @JsonClass(generateAdapter = true)
        data class Traits(
                @Json(name = "sdm.devices.traits.Connectivity")
                val connectivity: ConnectivityTrait?,
                @Json(name = "sdm.devices.traits.CameraVideo")
                val cameraEnabled: CameraEnabledTrait?
        ) {
            @JsonClass(generateAdapter = true)
            data class ConnectivityTrait(val status: String)
            @JsonClass(generateAdapter = true)
            data class CameraEnabledTrait(val enabled: Boolean)
        }
    }
}
