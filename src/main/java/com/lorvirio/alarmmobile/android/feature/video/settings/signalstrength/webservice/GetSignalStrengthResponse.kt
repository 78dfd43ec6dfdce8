/*
 * Holds the current signal strength and its last update time in seconds, and turns them into a
 * SignalStrength clamped to 0..100 with a millisecond timestamp.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import signal.SignalStrength

@JsonClass(generateAdapter = true)
data class GetSignalStrengthResponse(
    @Json(name = "SignalStrength") val signalStrength: Int,
    @Json(name = "LastUpdateUTCTimestamp") val lastUpdateUtcTimestamp: Long
) : BaseMwsResponse() {

    /**
     * For example, -5 becomes 0 and 130 becomes 100, while 1200 seconds becomes 1200000.
     */
    internal fun toClampedSample(): SignalStrength {
        // Ensure that camera signal strength is within range [0..100]
        return SignalStrength(
            signalStrength.coerceIn(0, 100),
            1000 * lastUpdateUtcTimestamp
        )
    }
}
