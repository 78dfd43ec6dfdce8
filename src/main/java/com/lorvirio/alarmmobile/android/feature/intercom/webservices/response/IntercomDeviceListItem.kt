package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.squareup.moshi.JsonClass

/**
 * Data model for an intercom device list item.
 *
 * @property id The id of the intercom device.
 * @property unitId The id of the intercom unit.
 * @property deviceId The id of the intercom device for the unit.
 */
@JsonClass(generateAdapter = true)
data class IntercomDeviceListItem(
    val id: String,
    val unitId: Int,
    val deviceId: Int
)
