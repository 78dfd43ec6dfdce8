/*
 * Holds a camera network-info response parsed by Moshi's generated adapter and converts it into
 * the NetworkInfo model.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing NetworkName, IsWireless or FrequencyBand keys become null, and a missing
 * SupportsSignalStrength key falls back to true.
 */
@JsonClass(generateAdapter = true)
data class GetNetworkInfoResponse(
    @Json(name = "NetworkName")
    val networkName: String?,

    @Json(name = "IsWireless")
    val isWireless: Boolean?,

    @Json(name = "FrequencyBand")
    val frequencyBand: String?,

    @Json(name = "SupportsSignalStrength")
    val supportsSignalStrength: Boolean = true
) : BaseCameraResponse() {

    fun toNetworkInfo(): NetworkInfo {
        // A value of true maps to Wireless and false maps to Ethernet. A missing or null flag maps
        // to Unknown.
        val connectivityState = when {
            this.isWireless == true -> NetworkInfo.ConnectivityState.Wireless
            this.isWireless == false -> NetworkInfo.ConnectivityState.Ethernet
            else -> NetworkInfo.ConnectivityState.Unknown
        }
        return NetworkInfo(this.networkName, connectivityState, this.frequencyBand, supportsSignalStrength)
    }
}
