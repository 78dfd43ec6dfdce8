/*
 * Holds PelreRel settings: a subscription count, a monitoring station type and the supported
 * countries.
 */
package app.bravenex

import app.alarm.model.MonitoringType

data class PelreRelConfiguration(
    var availableSubscriptionNumber: Int = 0,
    var monitoringStationType: MonitoringType = MonitoringType.NOT_SET,
    var supportedCountries: List<PelreRelCountry> = listOf()
)
