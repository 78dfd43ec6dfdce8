/*
 * Holds the device status history reply, a list of items that each carry an online flag and a UTC
 * timestamp. Each item is turned into a DeviceStatusHistoryItem model on its own, and Moshi reads
 * the reply by the JSON names given here.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.devicestatus.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import device.status.DeviceStatusHistoryItem

@JsonClass(generateAdapter = true)
internal data class GetDeviceStatusHistoryResponse(
    @Json(name = "HistoryItems")
    val historyItems: List<Item>
) : BaseMwsResponse() {

    /**
     * Example: a UTCTimestamp of 90 becomes 90000 in the model.
     */
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "IsOnline") val isOnline: Boolean,
        @Json(name = "UTCTimestamp") val utcTimestamp: Long
    ) {
        // The server sends seconds, the model keeps milliseconds.
        fun toTimestampModel(): DeviceStatusHistoryItem =
            DeviceStatusHistoryItem(
                utcTimestamp = utcTimestamp * 1000,
                isOnline = isOnline
            )

    }
}
