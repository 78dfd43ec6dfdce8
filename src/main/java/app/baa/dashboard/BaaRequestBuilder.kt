/*
 * Builds the request objects that BaaDataServiceImpl sends by copying its arguments into the
 * request constructors' named parameters.
 */
package app.baa.dashboard

import app.overlay2.RecurrenceFrequency
import garvodor.requests.BaaDashboardCardDataRequest
import garvodor.requests.BaaFeaturePageDataRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier

class BaaRequestBuilder {

    /**
     * forceServerError is fixed at false here, unlike CardDataRequestFactory, which passes it
     * through from its caller.
     */
    internal fun buildCardDataRequest(customerId: Int): BaaDashboardCardDataRequest {
        // suppressServerErrorMessage keeps the request's default value
        return BaaDashboardCardDataRequest(
            customerId = customerId,
            forceServerError = false
        )
    }

    /**
     * ruleIdentifier becomes the request's identifier and timeFrameType its timeFrame.
     */
    internal fun buildFeaturePageRequest(
        ruleIdentifier: BaaCardGroupIdentifier,
        timeFrameType: RecurrenceFrequency,
        customerId: Int,
    ): BaaFeaturePageDataRequest {
        return BaaFeaturePageDataRequest(
            customerId = customerId,
            identifier = ruleIdentifier,
            timeFrame = timeFrameType
        )
    }
}
