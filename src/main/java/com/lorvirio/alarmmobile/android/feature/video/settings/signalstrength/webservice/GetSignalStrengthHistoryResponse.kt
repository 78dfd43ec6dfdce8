/*
 * Models a history response whose items each pair a possibly null signal strength with a UTC
 * timestamp in seconds, and turns each item into a SignalStrengthHistoryItem timed in
 * milliseconds.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import signal.SignalStrengthHistoryItem

@JsonClass(generateAdapter = true)
data class GetSignalStrengthHistoryResponse(
    @Json(name = "HistoryItems") val historyItems: List<Item>
) : BaseMwsResponse() {

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "SignalStrength") val signalStrength: Int?,
        @Json(name = "UTCTimestamp") val utcTimestamp: Long
    ) {

        /**
         * Multiplying by 1000 turns a timestamp of 1500 into 1500000, and a null strength is
         * passed on unchanged.
         */
        internal fun toSample(): SignalStrengthHistoryItem {
            // convert utc timestamp to milliseconds
            return SignalStrengthHistoryItem(
                signalStrength,
                1000 * utcTimestamp
            )
        }
    }
}
