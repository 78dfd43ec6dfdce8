package com.lorvirio.alarmmobile.model.thermostat.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import eligibility.Eligible

/**
 * @param showRemoteTempSensorMobileAppCard Whether the card for managing RTS in the sensors list should be shown.
 */
data class DashboardTemperatureSensorsResponse(
        val showRemoteTempSensorMobileAppCard: Boolean = false,
) : BaseMwsResponse(), Eligible {
    /**
     * Eligibility follows the card flag alone, so a response built without the flag is never
     * eligible.
     */
    override fun isEligible(): Boolean = showRemoteTempSensorMobileAppCard
}
