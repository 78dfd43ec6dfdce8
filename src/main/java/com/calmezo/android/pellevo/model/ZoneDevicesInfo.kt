package com.calmezo.android.pellevo.model

/**
 * Devices of a zone, with the zone's Thread network details.
 *
 */
data class ZoneDevicesInfo(
    val urn: String,
    val deviceUrns: List<String>,
    val isThreadZone: Boolean,
    val threadBorderRouterUrn: String?,
    val optimalWidarDevices: Int = 0
)
