/*
 * Moshi-parsed dashboard card data with a nullable overlay type and card groups read from the
 * baaDashboardCardDataCouplings key.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response

import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaCardGroup
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eligibility.Eligible

@JsonClass(generateAdapter = true)
data class BaaDashboardCardDataResponse(
    @Json(name = "overlayType") val overlayType: Int?,
    @Json(name = "baaDashboardCardDataCouplings") val cardsList: List<BaaCardGroup>?
) : BaseMwsResponse(), Eligible {

    /**
     * Only overlayType decides eligibility; a null or empty card list still counts as eligible.
     */
    override fun isEligible(): Boolean {
        return overlayType != null
    }
}
