package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the data model to deserialize a profile of network devices that live on
 * the wifi network.
 */
@JsonClass(generateAdapter = true)
data class WifiDeviceProfileItem(
    /**
     * The ID of the profile.
     */
    @Json(name = "ProfileId")
    val profileId: String = "",

    /**
     * The name of the profile.
     */
    @Json(name = "Name")
    val name: String = "",

    /**
     * Whether the profile (and consequently the devices)
     * should be allowed access or blocked from the router.
     */
    @Json(name = "IsPaused")
    val isPaused: Boolean = false,

    /**
     * Whether this profile is a managed profile.
     */
    @Json(name = "IsManagedProfile")
    val isManagedProfile: Boolean = false,

    /**
     * The list of devices that belong to this profile.
     */
    @Json(name = "Devices")
    val devices: List<WifiDeviceItem>? = null,
)
