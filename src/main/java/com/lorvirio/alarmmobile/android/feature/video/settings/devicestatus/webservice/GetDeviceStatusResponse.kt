/*
 * Holds the current device status reply, an online flag and the last update time, and turns it
 * into the DeviceStatus model. Moshi reads it by the JSON names given here.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import device.status.DeviceStatus

/**
 * Example: a LastUpdateUTCTimestamp of 45 becomes a lastUpdatedUtcTimestamp of 45000.
 */
@JsonClass(generateAdapter = true)
data class GetDeviceStatusResponse(
    @Json(name = "IsOnline") val isOnline: Boolean,
    @Json(name = "LastUpdateUTCTimestamp") val lastUpdateUtcTimestamp: Long
) : BaseMwsResponse() {

    // The server sends seconds, the model keeps milliseconds.
    fun toDeviceStatus(): DeviceStatus =
        DeviceStatus(
            isOnline = isOnline,
            lastUpdatedUtcTimestamp = lastUpdateUtcTimestamp * 1000
        )
}
