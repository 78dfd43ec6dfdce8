package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.squareup.moshi.JsonClass

/**
 * The token a video device reports over BLE during Wi-Fi provisioning.
 */
@JsonClass(generateAdapter = true)
data class BleVideoDeviceToken(
    val bleDeviceToken: String
)
