/*
 * Declares a card data fetch whose caller supplies a nullable listener and must set both server
 * error flags explicitly, since none of them has a default.
 */
package app.baa.dashboard

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse

interface CardDataApi : ViewCallbacks {
    fun fetchCardData(
        customerId: Int,
        requestListener: MwsRequest<BaaDashboardCardDataResponse>?,
        suppressServerErrorMessage: Boolean,
        forceCardServerError: Boolean,
    )
}
