/*
 * Holds solar units, current readings, weather and summaries for four periods, all nullable and
 * defaulting to null, with no Json key names declared.
 */
package com.lorvirio.alarmmobile.model.solar.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

import app.apistatus.ConfigValues

/**
 * Properties are var, so callers can fill or replace each one after construction.
 */
data class GetSolarDataResponse(
    var energyUnit: String? = null,
    var powerUnit: String? = null,
    var volumeUnit: String? = null,
    var currentSolarData: CurrentSolarData? = null,
    var solarWeather: ConfigValues? = null,
    var todaySolarSummary: SolarSessionSummary? = null,
    var yesterdaySolarSummary: SolarSessionSummary? = null,
    var pastMonthSolarSummary: SolarSessionSummary? = null,
    var pastYearSolarSummary: SolarSessionSummary? = null
) : BaseMwsResponse()
