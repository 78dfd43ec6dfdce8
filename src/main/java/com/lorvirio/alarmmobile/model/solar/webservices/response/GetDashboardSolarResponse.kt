/*
 * Carries dashboard solar card data read by a Moshi generated adapter, turning raw integer codes
 * into SolarPage and ProductionLevel values during construction.
 */
package com.lorvirio.alarmmobile.model.solar.webservices.response

import solar.ProductionLevel
import solar.SolarPage

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class GetDashboardSolarResponse(
    @Json(name = "SolarCardUiToShow")
    val solarCardUiToShowInt: Int = 0,
    @Json(name = "TodaySolarProductionData")
    val todaySolarData: TodaySolarProductionData? = null,
    @Json(name = "SolarEfficiencyRating")
    val solarEfficiencyRatingInt: Int = 0,
    @Json(name = "ConnectSolarAccountExplainerText")
    val connectSolarAccountExplainerText: String = "",
    @Json(name = "SolarProductionGraphData")
    val solarProductionGraphData: SolarSessionSummary? = null,
): BaseMwsResponse(), Eligible {

    /**
     * Derived once from the raw code; SolarPage.fromValue decides how unknown codes map.
     */
    val solarCardUi: SolarPage = SolarPage.fromValue(solarCardUiToShowInt)

    /**
     * Derived once, so a later solarEfficiencyRatingInt never changes it.
     */
    val solarEfficiencyRating: ProductionLevel = ProductionLevel.fromValue(solarEfficiencyRatingInt)

    /**
     * Reports eligible regardless of the content.
     */
    override fun isEligible() = true
}
