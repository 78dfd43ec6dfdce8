/*
 * Carries the state the dashboard's solar card needs: which card variant to show, today's
 * production, an efficiency rating, the text for the account-connect prompt and graph data. It is
 * built either from explicit values or by copying the matching fields out of a
 * GetDashboardResponse. Both constructors assign all five read-only properties, so an instance
 * never changes after it is built. Equality, hashing and the string form all use the same five
 * fields, which keeps equal instances hashing alike.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response

import com.lorvirio.alarmmobile.android.feature.solar.businessobject.SolarCardUiPermutationEnum
import solar.ProductionLevel as SolarEfficiencyRatingEnum
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class GetDashboardSolarResponse : BaseMwsResponse {
    /**
     * Only todaySolarData and solarProductionGraphData may be null; the card variant, rating and
     * explainer text must always be supplied.
     */
    constructor(solarCardUiToShow: SolarCardUiPermutationEnum, todaySolarData: TodaySolarProductionData?, solarEfficiencyRating: SolarEfficiencyRatingEnum, connectSolarAccountExplainerText: String, solarProductionGraphData: SolarSessionSummary?) {
        this.solarCardUiToShow = solarCardUiToShow
        this.todaySolarData = todaySolarData
        this.solarEfficiencyRating = solarEfficiencyRating
        this.connectSolarAccountExplainerText = connectSolarAccountExplainerText
        this.solarProductionGraphData = solarProductionGraphData
    }

    val solarCardUiToShow: SolarCardUiPermutationEnum
    val todaySolarData: TodaySolarProductionData?
    val solarEfficiencyRating: SolarEfficiencyRatingEnum
    val connectSolarAccountExplainerText: String

    val solarProductionGraphData: SolarSessionSummary?

    constructor(dashboardResponse: GetDashboardResponse) {
        solarCardUiToShow = dashboardResponse.solarCardUiToShow
        todaySolarData = dashboardResponse.solarProduction
        solarEfficiencyRating = dashboardResponse.solarEfficiencyRating
        connectSolarAccountExplainerText = dashboardResponse.connectSolarAccountExplainerText
        solarProductionGraphData = dashboardResponse.solarSession
    }

    /**
     * Value equality over all five fields, checked in declaration order; it returns on the first
     * mismatch.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is GetDashboardSolarResponse) return false

        if (solarCardUiToShow != o.solarCardUiToShow) return false
        if (todaySolarData != o.todaySolarData) return false
        if (solarEfficiencyRating != o.solarEfficiencyRating) return false
        if (connectSolarAccountExplainerText != o.connectSolarAccountExplainerText) return false

        // If this side has graph data and the other does not, the result is false; otherwise the
        // two are compared with ==, so two null graph values count as equal.
        return if (solarProductionGraphData == null || o.solarProductionGraphData != null)
            solarProductionGraphData == o.solarProductionGraphData
        else
            false
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields equals compares. A null nullable
     * field adds 0, so two instances that differ only by both having null graph data hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = solarCardUiToShow.hashCode()
        result = 31 * result + if (todaySolarData != null) todaySolarData.hashCode() else 0
        result = 31 * result + solarEfficiencyRating.hashCode()
        result = 31 * result + connectSolarAccountExplainerText.hashCode()
        result = 31 * result + if (solarProductionGraphData != null) solarProductionGraphData.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "GetDashboardSolarResponse(" +
                "solarCardUiToShow=$solarCardUiToShow, " +
                "todaySolarData=$todaySolarData, " +
                "solarEfficiencyRating=$solarEfficiencyRating, " +
                "connectSolarAccountExplainerText=$connectSolarAccountExplainerText, " +
                "solarProductionGraphData=$solarProductionGraphData" +
                ")"
    }
}
