/*
 * Holds a remote temperature sensor list response as read by Moshi, pairing the sensor items with
 * a flag that also decides eligibility. If a JSON key is absent, the defaults of false and an
 * empty list are used.
 */
package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class GetRTSListResponse(
        /**
         * should we show the rts mobile app card?
         */
        @Json(name = "ShowRemoteTempSensorMobileAppCard")
        val shouldShowRtsMobileAppCard: Boolean = false,
        /**
         * the list of rts
         */
        @Json(name = "RemoteTemperatureSensors")
        val rtsList: List<RemoteTemperatureSensorItem> = emptyList(),
) : BaseMwsResponse(), Eligible {
    /**
     * Eligibility follows the card flag alone, so an empty rtsList with the flag set to true still
     * counts as eligible.
     */
    override fun isEligible(): Boolean =
            shouldShowRtsMobileAppCard
}
