package com.calmezo.android.pellevo.model

/**
 * A zone's local motion: whether any of its devices saw motion, and each device's strongest RSSI.
 */
data class ZoneLocalMotionData(
    val isMotion: Boolean = false,
    val rssiList: Map<String, Int> = mapOf(),
)
