/*
 * Declares the BAA data operations a controller offers: loading feature page data for one card
 * group and time frame, and loading dashboard card data, each for a customer.
 */
package app.baa.dashboard

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import app.overlay2.RecurrenceFrequency
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDataResponse

interface BaaDataApi : ViewCallbacks {
    /**
     * When requestListener is left at its null default, the implementation sends the request
     * without a callback.
     */
    fun fetchFeaturePageData(
        ruleIdentifier: BaaCardGroupIdentifier,
        timeFrameType: RecurrenceFrequency,
        customerId: Int,
        requestListener: MwsRequest<BaaDataResponse>? = null,
    )

    fun fetchBaaData(
        customerId: Int,
        requestListener: MwsRequest<BaaDashboardCardDataResponse>? = null,
    )
}
